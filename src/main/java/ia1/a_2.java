/*
 * Declares an interface with no members, so implementers need supply nothing.
 */
package ia1;

public interface a_2 {
}
