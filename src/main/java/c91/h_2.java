/*
 * Declares an interface with no methods or constants.
 */
package c91;

public interface h_2 {
}
