/*
 * An empty interface with no methods for its implementers to provide.
 */
package ip1;

public interface g_2 {
}
