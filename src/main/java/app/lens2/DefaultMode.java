/*
 * Singleton marker; INSTANCE is the only value of its type.
 */
package app.lens2;

/** The default way a timer call site runs its work. */
public final class DefaultMode {
    public static final DefaultMode INSTANCE = new DefaultMode();

    private DefaultMode() {
    }
}
