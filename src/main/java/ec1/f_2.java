/*
 * Declares an interface with no members, so implementers take on no methods.
 */
package ec1;

public interface f_2 {
}
