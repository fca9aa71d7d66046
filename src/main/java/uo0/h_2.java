/*
 * Declares an interface with no members, so implementers need no method bodies.
 */
package uo0;

public interface h_2 {
}
