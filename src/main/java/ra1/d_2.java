/*
 * Declares an interface with no members, so implementers owe no methods.
 */
package ra1;

public interface d_2 {
}
