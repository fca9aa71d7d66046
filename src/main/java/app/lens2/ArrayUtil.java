/*
 * Non-instantiable holder of one constant; the private constructor blocks creating instances.
 */
package app.lens2;

/** Sizes of the lens library's arrays. */
public final class ArrayUtil {
    /** The default capacity of a codec's index ring buffers. */
    public static final int SIZE = 16;

    private ArrayUtil() {
    }
}
