/*
 * An empty interface with no methods for its implementers to provide.
 */
package ln0;

public interface a_2 {
}
