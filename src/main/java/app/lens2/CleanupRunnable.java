/*
 * Immutable pair of an AudioRecordingBridge and an int kind; it has no behaviour of its own.
 */
package app.lens2;

/** A step of the audio recording bridge (kind tells which). */
public final class CleanupRunnable {
    public final AudioRecordingBridge bridge;
    public final int kind;

    public CleanupRunnable(AudioRecordingBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }
}
