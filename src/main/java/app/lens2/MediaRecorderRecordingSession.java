package app.lens2;

/** What the recording view shows. */
public abstract class MediaRecorderRecordingSession {
}
