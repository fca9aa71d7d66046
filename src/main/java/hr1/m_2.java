/*
 * Declares an interface with no members, so implementers need supply nothing.
 */
package hr1;

public interface m_2 {
}
