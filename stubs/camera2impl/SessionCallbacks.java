package camera2impl;

import android.hardware.camera2.CameraCaptureSession;

/** Stand-in: CameraX's capture-session state callbacks under a renamed name; Adapter hands them to the callback. */
public final class SessionCallbacks {
    private SessionCallbacks() {
    }

    public static final class Adapter {
        public final CameraCaptureSession.StateCallback callback;

        public Adapter(CameraCaptureSession.StateCallback callback) {
            this.callback = callback;
        }
    }
}
