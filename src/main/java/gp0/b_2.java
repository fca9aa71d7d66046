/*
 * Declares an interface with no members, so implementers need supply nothing.
 */
package gp0;

public interface b_2 {
}
