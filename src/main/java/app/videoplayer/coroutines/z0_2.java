/*
 * An empty interface with no methods, constants or state.
 */
package app.videoplayer.coroutines;

public interface z0_2 {
}
