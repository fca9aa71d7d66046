/*
 * Declares an interface with no members, so implementers need supply nothing.
 */
package hs0;

public interface l_2 {
}
