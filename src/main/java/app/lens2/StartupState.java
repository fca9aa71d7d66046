/*
 * A static int with no instances; the private constructor keeps the class from being made.
 */
package app.lens2;

/** Marks that the lens services' start-up code has been loaded. */
public final class StartupState {
    public static int initMarker;

    private StartupState() {
    }
}
