/*
 * Static helpers; application is a plain static field that any code may set or read.
 */
package app.lens2;

import android.app.Application;

/** The application the lens services run in, set by the host (null until then), and the stream operators' argument checks. */
public final class Checks {
    public static Application application;

    private Checks() {
    }

    /** A stream operator's size hint must be positive. */
    public static void verifyPositive(String name, int value) {
        // Zero counts as invalid too: verifyPositive("prefetch", 0) throws with the message
        // "prefetch > 0 required but it was 0".
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
    }
}
