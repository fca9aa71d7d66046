/*
 * Immutable pair of a lens id and the source string reported with it.
 */
package app.lens2;

/** A lens descriptor shown: the lens and where it comes from. */
public final class VisibilityEvent {
    public final LensId lensId;
    public final String source;

    public VisibilityEvent(LensId lensId, String source) {
        this.lensId = lensId;
        this.source = source;
    }
}
