/*
 * Carries one lens id, fixed at construction and read through lensId.
 */
package app.lens2;

/** A query about one lens. */
public final class LensQuery {
    private final LensId lensId;

    public LensQuery(LensId lensId) {
        this.lensId = lensId;
    }

    public LensId lensId() {
        return lensId;
    }
}
