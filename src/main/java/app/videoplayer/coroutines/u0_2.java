/*
 * An empty interface with no methods, constants or state.
 */
package app.videoplayer.coroutines;

public interface u0_2 {
}
