/*
 * Declares an interface with no members, so implementers need supply nothing.
 */
package ie0;

public interface a0_2 {
}
