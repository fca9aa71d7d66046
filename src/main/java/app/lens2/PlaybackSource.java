/*
 * A non-final base holding a mutable, untyped state field for subclasses.
 */
package app.lens2;

/** A playback source and its current state. */
public class PlaybackSource {
    public Object state;
}
