/*
 * Queue-fusion contract: requestFusion takes a mode and returns an int, after which a consumer
 * pulls through poll, isEmpty and isDone instead of receiving pushes.
 */
package app.lens2;

/** A fusable queue subscription: values may be polled from it instead of pushed. */
public abstract class AtomicQueueBase {
    public abstract void clear();

    public abstract void drain();

    public abstract boolean isDone();

    public abstract boolean isEmpty();

    public abstract Object poll();

    public abstract int requestFusion(int mode);
}
