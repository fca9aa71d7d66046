/*
 * Abstract base of the editor's results. The nested Edits is the immutable value that EditsApplied
 * and EditsUpdated carry, with trim bounds, rotation and mute kept as passed.
 */
package app.lens2;

/** A result of the lens video editor. */
public abstract class EditorResult {
    /** The edits of a media: trimmed start and end, rotation, muted. */
    public static final class Edits {
        public final long start;
        public final long end;
        public final int rotation;
        public final boolean muted;

        public Edits(long start, long end, int rotation, boolean muted) {
            this.start = start;
            this.end = end;
            this.rotation = rotation;
            this.muted = muted;
        }
    }
}
