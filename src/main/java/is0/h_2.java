/*
 * An empty interface with no methods for its implementers to provide.
 */
package is0;

public interface h_2 {
}
