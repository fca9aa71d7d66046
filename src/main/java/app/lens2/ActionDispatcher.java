package app.lens2;

/** A step of the audio recording bridge (kind tells which). */
public final class ActionDispatcher {
    public final AudioRecordingBridge bridge;
    public final int kind;

    public ActionDispatcher(AudioRecordingBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

}
