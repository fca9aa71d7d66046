/*
 * An empty interface with no methods for its implementers to provide.
 */
package jk0;

public interface i_2 {
}
