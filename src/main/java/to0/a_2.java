/*
 * Declares an interface with no members, so implementers need no method bodies.
 */
package to0;

public interface a_2 {
}
