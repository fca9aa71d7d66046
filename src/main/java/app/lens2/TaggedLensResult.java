/*
 * Pairs a lens id with a tag; both are stored as given and never changed.
 */
package app.lens2;

/** A lens's result under a tag. */
public final class TaggedLensResult extends AbstractLensResult2 {
    public final LensId lensId;
    public final String tag;

    public TaggedLensResult(LensId lensId, String tag) {
        this.lensId = lensId;
        this.tag = tag;
    }
}
