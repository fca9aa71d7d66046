/*
 * An event that carries the id of the lens that was applied.
 */
package app.lens2;

/** A lens was applied. */
public final class LensApplied {
    public final LensId lensId;

    public LensApplied(LensId lensId) {
        this.lensId = lensId;
    }
}
