/*
 * Tracks one downstream subscriber's requested demand as the atomic long value itself, with
 * Long.MIN_VALUE marking cancellation. Each request adds to that value and then asks the parent
 * processor to drain. Cancel swaps in the marker and detaches from the parent exactly once.
 */
package app.lens2;

import java.util.concurrent.atomic.AtomicLong;

/** One subscriber of a multicast processor: its outstanding demand, and what it was sent. */
public final class InnerSubscription extends AtomicLong implements Subscription {
    private static final long CANCELLED = Long.MIN_VALUE;
    public final LensObserver2 downstream;
    public final MulticastProcessor parent;
    public long emitted;

    public InnerSubscription(LensObserver2 downstream, MulticastProcessor parent) {
        this.downstream = downstream;
        this.parent = parent;
    }

    @Override
    public void request(long n) {
        // A non-positive amount is reported through HashUtils, and demand is left unchanged.
        if (n <= 0) {
            HashUtils.reportError(new IllegalArgumentException("n > 0 required but it was " + n));
            return;
        }
        while (true) {
            long current = get();
            if (current == CANCELLED) return;
            // Caps demand at Long.MAX_VALUE when the sum overflows: Long.MAX_VALUE - 1 plus 5
            // wraps negative, so the result becomes Long.MAX_VALUE.
            long next = current + n < 0 ? Long.MAX_VALUE : current + n;
            if (compareAndSet(current, next)) {
                parent.drain();
                return;
            }
        }
    }

    @Override
    public void cancel() {
        // getAndSet means only the first cancel removes this subscriber from the parent; repeated
        // cancels do nothing.
        if (getAndSet(CANCELLED) != CANCELLED) {
            parent.remove(this);
        }
    }
}
