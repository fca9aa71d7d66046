/*
 * Declares an interface with no members, so implementers need supply nothing.
 */
package hp0;

public interface d_2 {
}
