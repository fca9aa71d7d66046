/*
 * An empty interface with no methods for its implementers to provide.
 */
package jo1;

public interface q_2 {
}
