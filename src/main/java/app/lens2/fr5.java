/*
 * Implements take-until: main values pass to the downstream while the inner Other watches a second
 * source. The done flag lets only the first terminal path act: a value or end from the other
 * source disposes the main subscription and completes the downstream, and an error from either
 * side errors it. Each side keeps its subscription in its own AtomicReference, which is swapped to
 * DISPOSED when that side ends.
 */
package app.lens2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The main observer of a take-until stream: values pass to the downstream until the other source
 * (observed through f) emits or ends; then both subscriptions are disposed and the downstream ends.
 */
public final class fr5 extends AtomicReference<gd_2> implements ow2, gd_2 {
    public final ow2 downstream;
    public final Other f = new Other();
    /**
     * Whichever terminal path sets this first wins; compareAndSet turns later ones into no-ops, so
     * the downstream gets at most one end.
     */
    private final AtomicBoolean done = new AtomicBoolean();

    public fr5(ow2 downstream) {
        this.downstream = downstream;
    }

    @Override
    public void b(gd_2 subscription) {
        // Only the first subscription is kept; if d already stored DISPOSED, a late subscription
        // is disposed at once.
        if (!compareAndSet(null, subscription)) {
            subscription.d();
        }
    }

    @Override
    public synchronized void onNext(Object value) {
        if (!done.get()) {
            downstream.onNext(value);
        }
    }

    @Override
    public synchronized void onError(Throwable error) {
        if (done.compareAndSet(false, true)) {
            f.dispose();
            downstream.onError(error);
        }
    }

    @Override
    public void onComplete() {
        if (done.compareAndSet(false, true)) {
            f.dispose();
            downstream.onComplete();
        }
    }

    @Override
    public void d() {
        done.set(true);
        // getAndSet hands the old value to one caller only, so the upstream is not disposed twice
        // when d and otherFired overlap.
        gd_2 subscription = getAndSet(DISPOSED);
        if (subscription != null && subscription != DISPOSED) {
            subscription.d();
        }
        f.dispose();
    }

    @Override
    public boolean s() {
        return get() == DISPOSED;
    }

    private synchronized void otherFired() {
        if (done.compareAndSet(false, true)) {
            gd_2 subscription = getAndSet(DISPOSED);
            if (subscription != null && subscription != DISPOSED) {
                subscription.d();
            }
            downstream.onComplete();
        }
    }

    /**
     * An identity sentinel; s reports disposal by comparing the main reference against it.
     */
    static final gd_2 DISPOSED = new DisposableBase() {
    };

    /** Observes the other source: its first value or its end stops the main stream. */
    public final class Other extends AtomicReference<gd_2> implements ow2 {
        @Override
        public void b(gd_2 subscription) {
            if (!compareAndSet(null, subscription)) {
                subscription.d();
            }
        }

        @Override
        public void onNext(Object value) {
            // Other drops its own subscription first, since one value is enough to stop the main
            // stream.
            dispose();
            otherFired();
        }

        @Override
        public void onError(Throwable error) {
            // The main upstream is disposed here because fr5.onError disposes only the other side.
            gd_2 subscription = fr5.this.getAndSet(DISPOSED);
            if (subscription != null && subscription != DISPOSED) {
                subscription.d();
            }
            fr5.this.onError(error);
        }

        @Override
        public void onComplete() {
            otherFired();
        }

        void dispose() {
            gd_2 subscription = getAndSet(DISPOSED);
            if (subscription != null && subscription != DISPOSED) {
                subscription.d();
            }
        }
    }
}
