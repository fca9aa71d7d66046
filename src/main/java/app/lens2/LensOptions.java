/*
 * The flag is volatile, so a call to initialize on one thread is visible to the others. Nothing
 * here ever resets it.
 */
package app.lens2;

/** The lens options, initialised once the services are installed. */
public final class LensOptions {
    public static volatile boolean initialized;

    private LensOptions() {
    }

    public static void initialize() {
        initialized = true;
    }
}
