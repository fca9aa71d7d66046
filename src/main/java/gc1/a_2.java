/*
 * Declares an interface with no members, so implementers need supply nothing.
 */
package gc1;

public interface a_2 {
}
