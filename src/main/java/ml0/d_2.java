/*
 * Declares an interface with no members, so implementers take on no methods.
 */
package ml0;

public interface d_2 {
}
