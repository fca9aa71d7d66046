/*
 * Declares an interface with no members, so implementers need supply nothing.
 */
package i81;

public interface a_2 {
}
