/*
 * An immutable request naming the media and the frame position to show.
 */
package app.lens2;

/** Show a media's frame at a position. */
public final class ShowFrameEvent {
    public final VideoUri media;
    public final long position;

    public ShowFrameEvent(VideoUri media, long position) {
        this.media = media;
        this.position = position;
    }
}
