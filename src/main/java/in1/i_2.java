/*
 * An empty interface with no methods for its implementers to provide.
 */
package in1;

public interface i_2 {
}
