/*
 * Holds the main lens repository that sessions' lenses are loaded from, fixed at construction.
 */
package app.lens2;

/** Loads a session's lenses from the main lens repository. */
public final class LensSessionHandler {
    public final Object mainLensRepository;

    public LensSessionHandler(Object mainLensRepository) {
        this.mainLensRepository = mainLensRepository;
    }
}
