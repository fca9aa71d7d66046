/*
 * An empty interface: it asks nothing of implementers.
 */
package co1;

public interface m0_2 {
}
