package app.lens2;

/** The camera started. */
public final class StartEvent extends CameraEvent {
}
