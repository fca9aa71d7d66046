/*
 * A single-method mapping from one untyped value to another; ve0_2 casts its result.
 */
package app.lens2;

/** A function of one value (the stream library's mapper under a minified name). */
public interface hi1_2 {
    Object apply(Object value);
}
