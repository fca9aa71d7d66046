/*
 * An empty interface with no methods for its implementers to provide.
 */
package jc1;

public interface d_2 {
}
