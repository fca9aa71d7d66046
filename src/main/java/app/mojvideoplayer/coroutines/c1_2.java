/*
 * Declares an empty interface that adds no methods to implementers.
 */
package app.mojvideoplayer.coroutines;

public interface c1_2 {
}
