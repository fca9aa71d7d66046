/*
 * Immutable holder of the camera's source, typed only as Object.
 */
package app.lens2;

/** The camera with its source. */
public final class CameraState {
    public final Object source;

    public CameraState(Object source) {
        this.source = source;
    }
}
