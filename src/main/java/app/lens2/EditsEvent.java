/*
 * The flat, immutable form of one media's edits: the same four values as EditorResult.Edits, kept
 * as separate fields next to a VideoUri instead of a nested object.
 */
package app.lens2;

/** The editor's edits of a media: trimmed start and end, rotation, muted. */
public final class EditsEvent {
    public final VideoUri media;
    public final long start;
    public final long end;
    public final int rotation;
    public final boolean muted;

    public EditsEvent(VideoUri media, long start, long end, int rotation, boolean muted) {
        this.media = media;
        this.start = start;
        this.end = end;
        this.rotation = rotation;
        this.muted = muted;
    }
}
