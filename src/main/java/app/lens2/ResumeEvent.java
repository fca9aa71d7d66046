package app.lens2;

/** The camera resumed. */
public final class ResumeEvent extends CameraEvent {
}
