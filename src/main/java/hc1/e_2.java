/*
 * Declares an interface with no members, so implementers need supply nothing.
 */
package hc1;

public interface e_2 {
}
