/*
 * Declares an interface with no members, so implementers take on no methods.
 */
package g81;

public interface a_2 {
}
