/*
 * A single-method predicate over one untyped value, giving a boolean verdict.
 */
package app.lens2;

/** A test of one value (the stream library's predicate under a minified name). */
public interface ek1_2 {
    boolean test(Object value);
}
