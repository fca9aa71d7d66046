/*
 * Records the lens id that the capabilities belong to.
 */
package app.lens2;

/** What media a lens can take. */
public final class MediaCapabilities {
    public final LensId lensId;

    public MediaCapabilities(LensId lensId) {
        this.lensId = lensId;
    }
}
