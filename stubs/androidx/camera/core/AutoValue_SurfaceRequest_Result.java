package androidx.camera.core;

import android.view.Surface;

/** Stand-in for CameraX's surface request result (CameraX is not served): the result code and the surface. */
public final class AutoValue_SurfaceRequest_Result {
    /**
     * Public fields here; CameraX's generated Result class exposes getResultCode and getSurface
     * instead.
     */
    public final int resultCode;
    public final Surface surface;

    public AutoValue_SurfaceRequest_Result(int resultCode, Surface surface) {
        this.resultCode = resultCode;
        this.surface = surface;
    }
}
