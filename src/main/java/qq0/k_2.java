/*
 * Declares an interface with no members, so implementers owe no methods.
 */
package qq0;

public interface k_2 {
}
