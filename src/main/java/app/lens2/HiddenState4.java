package app.lens2;

/** The recording view is hidden. */
public final class HiddenState4 extends MediaRecorderRecordingSession {
}
