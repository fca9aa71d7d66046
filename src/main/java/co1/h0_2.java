/*
 * Declares an interface that has no methods or constants.
 */
package co1;

public interface h0_2 {
}
