/*
 * Declares an interface with no members, so implementers need supply nothing.
 */
package gq1;

public interface k_2 {
}
