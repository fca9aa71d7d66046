/*
 * Pairs a request mode with the source to run in it; both are fixed and read through getters.
 */
package app.lens2;

/** A request to run a source in a mode. */
public final class ModeRequest {
    private final RequestMode mode;
    private final Object source;

    public ModeRequest(RequestMode mode, Object source) {
        this.mode = mode;
        this.source = source;
    }

    public RequestMode getMode() {
        return mode;
    }

    public Object getSource() {
        return source;
    }
}
