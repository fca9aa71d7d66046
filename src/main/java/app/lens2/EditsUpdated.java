/*
 * Same shape as EditsApplied, but it reports edits that changed rather than edits that were
 * applied.
 */
package app.lens2;

/** The edits of a media changed. */
public final class EditsUpdated extends EditorResult {
    public final Object media;
    public final Edits edits;

    public EditsUpdated(Object media, Edits edits) {
        this.media = media;
        this.edits = edits;
    }
}
