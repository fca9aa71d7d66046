/*
 * Keeps an AtomicReference holding at most one subscription, with CANCELLED marking that it was
 * cancelled. Through these methods, a cancelled reference never takes another subscription.
 */
package app.lens2;

import java.util.concurrent.atomic.AtomicReference;

/** Setting a subscription once, and cancelling what a reference holds. */
public enum SubscriptionHelper implements Subscription {
    CANCELLED;

    /** Sets the subscription if none was; else cancels it (and reports unless already cancelled). */
    public static boolean setOnce(AtomicReference field, Subscription subscription) {
        // Only the first call wins the swap from null; any later call, including one made after
        // cancel, cancels its own subscription.
        if (field.compareAndSet(null, subscription)) {
            return true;
        }
        subscription.cancel();
        // A cancelled reference is the expected case, so only a real second set is reported.
        if (field.get() != CANCELLED) {
            HashUtils.reportError(new IllegalStateException("Subscription already set!"));
        }
        return false;
    }

    public static boolean cancel(AtomicReference field) {
        Object current = field.get();
        if (current != CANCELLED) {
            // getAndSet makes the swap atomic. When two threads cancel at once, only one gets the
            // old subscription, cancels it and returns true.
            current = field.getAndSet(CANCELLED);
            if (current != CANCELLED) {
                // An empty reference is only marked cancelled, so a later setOnce cancels whatever
                // it is given.
                if (current != null) ((Subscription) current).cancel();
                return true;
            }
        }
        return false;
    }

    @Override
    public void request(long n) {
    }

    @Override
    public void cancel() {
    }
}
