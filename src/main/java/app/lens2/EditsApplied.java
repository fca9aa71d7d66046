/*
 * Reports that edits were applied to a media; the media is untyped and the Edits are kept as
 * passed.
 */
package app.lens2;

/** The edits of a media were applied. */
public final class EditsApplied extends EditorResult {
    public final Object media;
    public final Edits edits;

    public EditsApplied(Object media, Edits edits) {
        this.media = media;
        this.edits = edits;
    }
}
