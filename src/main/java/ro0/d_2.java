/*
 * Declares an interface with no members, so implementers owe no methods.
 */
package ro0;

public interface d_2 {
}
