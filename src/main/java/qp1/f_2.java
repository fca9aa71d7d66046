/*
 * Declares an interface with no members, so implementers owe no methods.
 */
package qp1;

public interface f_2 {
}
