/*
 * Declares an interface with no members, so implementers owe no methods.
 */
package sc1;

public interface h_2 {
}
