/*
 * Declares an interface with no members, so implementers need supply nothing.
 */
package h81;

public interface k_2 {
}
