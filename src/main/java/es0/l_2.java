/*
 * Declares an interface with no members, so implementers take on no methods.
 */
package es0;

public interface l_2 {
}
