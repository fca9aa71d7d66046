/*
 * Declares an interface with no members, so implementers need supply nothing.
 */
package hq0;

public interface a_2 {
}
