/*
 * A Callable tagged with a kind and holding either a bridge or a lens config; whichever
 * constructor runs leaves the other field null.
 */
package app.lens2;

/** A step of the audio recording bridge, or (kind 25) the lens config read when its stream is subscribed. */
public final class ActionDispatcher implements java.util.concurrent.Callable<Object> {
    public final AudioRecordingBridge bridge;
    public final ExtendedLensConfig config;
    public final int kind;

    public ActionDispatcher(AudioRecordingBridge bridge, int kind) {
        this.bridge = bridge;
        this.config = null;
        this.kind = kind;
    }

    public ActionDispatcher(ExtendedLensConfig config, int kind) {
        this.bridge = null;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // Returns the config whatever the kind, so an instance built with a bridge yields null.
        return config;
    }

}
