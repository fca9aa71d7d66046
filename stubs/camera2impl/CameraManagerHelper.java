package camera2impl;

import android.hardware.camera2.CameraManager;

/** Stand-in: CameraX's camera manager compat under a renamed name; AvailabilityRelay hands availability to the callback. */
public final class CameraManagerHelper {
    private CameraManagerHelper() {
    }

    public static final class AvailabilityRelay {
        public final CameraManager.AvailabilityCallback callback;

        public AvailabilityRelay(CameraManager.AvailabilityCallback callback) {
            this.callback = callback;
        }
    }
}
