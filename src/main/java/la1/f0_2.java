/*
 * An empty interface with no methods for its implementers to provide.
 */
package la1;

public interface f0_2 {
}
