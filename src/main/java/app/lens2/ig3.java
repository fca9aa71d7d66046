/*
 * A single-method combiner taking two untyped values and returning one result.
 */
package app.lens2;

/** A function of two values (the stream library's bi-function under a minified name). */
public interface ig3 {
    Object apply(Object first, Object second);
}
