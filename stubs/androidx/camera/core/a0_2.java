package androidx.camera.core;

import app.lens2.Mapper;

/** Stand-in: a merged lambda of CameraX's package under a minified name (CameraX is not served); it passes values on. */
public final class a0_2 implements Mapper {
    public final int kind;

    public a0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
