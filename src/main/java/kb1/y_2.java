/*
 * An empty interface with no methods for its implementers to provide.
 */
package kb1;

public interface y_2 {
}
