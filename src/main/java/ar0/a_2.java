/*
 * An empty interface with no methods, constants or state.
 */
package ar0;

public interface a_2 {
}
