/*
 * Declares an interface with no members, so implementers need supply nothing.
 */
package gn1;

public interface a_2 {
}
