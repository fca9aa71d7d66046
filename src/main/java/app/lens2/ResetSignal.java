/*
 * A singleton marker with a private constructor, so INSTANCE is the only object.
 */
package app.lens2;

/** Asks the carousel to reset. */
public final class ResetSignal {
    public static final ResetSignal INSTANCE = new ResetSignal();

    private ResetSignal() {
    }
}
