package androidx.camera.lifecycle;

import androidx.camera.core.CameraX;

/** Stand-in for CameraX's process camera provider (CameraX is not served): the app's one instance and its CameraX. */
public final class ProcessCameraProvider {
    public static final ProcessCameraProvider sAppInstance = new ProcessCameraProvider();
    /**
     * Never set in this stub, so it stays null; CameraX's provider sets it when it initialises.
     */
    public CameraX mCameraX;
}
