/*
 * Pairs a lens id with whether the lens accepts media; LensModelFactory reads both fields.
 */
package app.lens2;

/** A lens as the carousel knows it. */
public final class LensInfo {
    public final LensId id;
    public final boolean supportsMedia;

    public LensInfo(LensId id, boolean supportsMedia) {
        this.id = id;
        this.supportsMedia = supportsMedia;
    }
}
