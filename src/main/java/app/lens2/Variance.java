/*
 * Ordinals follow declaration order: INVARIANT is 0, IN is 1 and OUT is 2.
 */
package app.lens2;

/** Variance of a type argument. */
public enum Variance {
    INVARIANT, IN, OUT
}
