package app.lens2;

/** An event of the lens playback. */
public abstract class PlaybackEvent {
}
