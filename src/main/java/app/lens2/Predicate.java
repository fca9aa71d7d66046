/*
 * A single-method test over an untyped value, usable as a lambda.
 */
package app.lens2;

/** A test on a value. */
public interface Predicate {
    boolean test(Object value);
}
