/*
 * Holds shared stream functions; the private constructor keeps the class from being instantiated.
 */
package app.lens2;

/** Stream functions of the lens library. */
public final class LensCodecs {
    /** Gives the value itself. */
    public static final Mapper passthrough = value -> value;

    private LensCodecs() {
    }
}
