/*
 * Holds one state object whose value is volatile, so writes made on one thread are seen by other
 * threads.
 */
package app.lens2;

/** A playback session: its state. */
public final class PlaybackSession {
    /** The current state value. */
    public static final class State {
        public volatile Object value;
    }

    public final State state = new State();
}
