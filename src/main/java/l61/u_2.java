/*
 * An empty interface with no methods for its implementers to provide.
 */
package l61;

public interface u_2 {
}
