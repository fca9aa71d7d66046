/*
 * Declares an interface with no members, so implementers need supply nothing.
 */
package gk0;

public interface m0_2 {
}
