/*
 * A chosen frame: the untyped media and the position within it, both kept as passed.
 */
package app.lens2;

/** A frame of a media was chosen, at a position. */
public final class FrameSelected extends EditorResult {
    public final Object media;
    public final long position;

    public FrameSelected(Object media, long position) {
        this.media = media;
        this.position = position;
    }
}
