package androidx.camera.core;

/** Stand-in for CameraX's instance (CameraX is not served; the device is not here). */
public final class CameraX {
}
