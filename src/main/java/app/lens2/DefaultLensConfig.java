/*
 * Singleton; the private constructor makes INSTANCE the only DefaultLensConfig.
 */
package app.lens2;

/** The lens configuration used when none is given. */
public final class DefaultLensConfig {
    public static final DefaultLensConfig INSTANCE = new DefaultLensConfig();

    private DefaultLensConfig() {
    }
}
