/*
 * apply turns every input, for any kind, into a new Signal, so only the arrival of a value
 * matters.
 */
package app.camera2;

import app.lens2.Mapper;
import app.lens2.Signal;

/** A merged lambda of the camera streams; kind 12: a delay's tick becomes a signal. */
public final class PinnedComment implements Mapper {
    public final int kind;

    public PinnedComment(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return new Signal();
    }
}
