/*
 * An empty interface with no methods for its implementers to provide.
 */
package li0;

public interface b_2 {
}
