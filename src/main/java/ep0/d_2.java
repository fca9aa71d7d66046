/*
 * Declares an interface with no members, so implementers take on no methods.
 */
package ep0;

public interface d_2 {
}
