/*
 * Declares an interface with no members, so implementers take on no methods.
 */
package lq1;

public interface c_2 {
}
