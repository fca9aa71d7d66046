/*
 * Holds one shared default instance; both getters return that same object, so callers can compare
 * it by identity.
 */
package app.lens2;

/** The base of the camera SDK's events (a message shared by the lens event messages). */
public final class CameraKitEvent4 {
    private static final CameraKitEvent4 DEFAULT_INSTANCE = new CameraKitEvent4();

    public static CameraKitEvent4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CameraKitEvent4 getSharedDefault() {
        return DEFAULT_INSTANCE;
    }
}
