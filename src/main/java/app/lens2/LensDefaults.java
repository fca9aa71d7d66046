/*
 * A single shared instance; the private constructor stops any other from being made.
 */
package app.lens2;

/** The lens library's shared defaults. */
public final class LensDefaults {
    public static final LensDefaults INSTANCE = new LensDefaults();

    private LensDefaults() {
    }
}
