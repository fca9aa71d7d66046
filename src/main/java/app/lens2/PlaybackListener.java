/*
 * A callback interface with three independent notifications; implementers must handle all three,
 * since none has a default.
 */
package app.lens2;

/** Told the state of the playback source at an index when it changes. */
public interface PlaybackListener {
    void onUpdate(int index, Object state);

    /** Told a session's current state. */
    void onStateChanged(Object state);

    /** Told the host's player. */
    void onPlayerChanged(Object player);
}
