/*
 * Declares an interface with no members, so implementers need supply nothing.
 */
package h91;

public interface o_2 {
}
