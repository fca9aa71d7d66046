package androidx.camera.core;

/** Stand-in: a merged lambda of CameraX's package under a minified name (CameraX is not served); it keeps its kind. */
public final class l0_2 {
    public final int kind;

    public l0_2(int kind) {
        this.kind = kind;
    }
}
