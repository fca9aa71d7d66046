/*
 * Holds a static helper that wraps a repository and a lens id in a new x33 on each call.
 */
package app.lens2;

/** Lens helpers. */
public final class LensUtilsKt {
    private LensUtilsKt() {
    }

    /** The stream of the lens with the id, loaded from the repository. */
    public static x33 loadLens(Object repository, LensId lensId) {
        return new x33(repository, lensId);
    }
}
