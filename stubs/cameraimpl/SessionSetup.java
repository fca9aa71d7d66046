package cameraimpl;

/** Stand-in: CameraX's session config error types under a renamed name. */
public final class SessionSetup {
    private SessionSetup() {
    }

    public interface ErrorCallback {
        void onError();
    }

    public enum ErrorKind {
        SESSION_ERROR_SURFACE_NEEDS_RESET
    }
}
