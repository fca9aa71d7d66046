package app.video.layout2;

/** A participant of the expanded tile. */
public final class VideoViewWrapper {
}
