/*
 * An empty interface with no methods for its implementers to provide.
 */
package kl0;

public interface d_2 {
}
