/*
 * An empty interface with no methods, constants or state.
 */
package b80;

public interface d_2 {
}
