/*
 * An untyped one-argument mapping; callers cast the input and the output.
 */
package app.lens2;

/** Maps a value to another. */
public interface Function2 {
    Object apply(Object value);
}
