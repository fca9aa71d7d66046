/*
 * An empty interface with no methods, constants or state.
 */
package aq1;

public interface d_2 {
}
