package app.lens2;

/**
 * Stand-in for Camera Kit's native lens engine (not served, not rebuilt): it keeps its configuration
 * and the stream its outputs would be published to; it renders nothing.
 */
public final class LensEngine {
    public final em2 config;
    public final Relay outputs = new Relay();

    public LensEngine(em2 config) {
        this.config = config;
    }
}
