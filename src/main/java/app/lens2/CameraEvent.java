package app.lens2;

/** What the camera went through. */
public abstract class CameraEvent {
}
