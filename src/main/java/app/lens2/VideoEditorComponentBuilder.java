/*
 * Holds the mapper applied to result medias; it is final and set once.
 */
package app.lens2;

/** The lens video editor: its results' medias pass through mediaTransform. */
public final class VideoEditorComponentBuilder {
    public final Mapper mediaTransform;

    public VideoEditorComponentBuilder(Mapper mediaTransform) {
        this.mediaTransform = mediaTransform;
    }
}
