/*
 * A recording-session subtype carrying one state object, fixed at construction.
 */
package app.lens2;

/** The recording view is shown with the state. */
public final class VisibleState extends MediaRecorderRecordingSession {
    public final Object state;

    public VisibleState(Object state) {
        this.state = state;
    }
}
