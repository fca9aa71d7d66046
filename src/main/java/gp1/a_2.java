/*
 * Declares an interface with no members, so implementers need supply nothing.
 */
package gp1;

public interface a_2 {
}
