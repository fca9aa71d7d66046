/*
 * Declares an interface with no members, so implementers need supply nothing.
 */
package gl0;

public interface c_2 {
}
