/*
 * Declares an interface with no members, so implementers take on no methods.
 */
package dn1;

public interface a_2 {
}
