/*
 * Declares an interface with no members, so implementers need supply nothing.
 */
package hn1;

public interface d_2 {
}
