/*
 * Declares an empty interface with no methods and no state.
 */
package cs0;

public interface d_2 {
}
