package app.lens2;

/** The camera part of the lens component graph. */
public interface CameraComponent {
}
