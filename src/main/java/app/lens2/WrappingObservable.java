/*
 * Emits one value computed by a Callable, computed afresh for each subscriber, then completes.
 */
package app.lens2;

import java.util.concurrent.Callable;

/** A stream of the call's result, called on each subscription (kind 0); what it throws is the error. */
public final class WrappingObservable extends fl3 {
    public final Callable<?> call;
    public final int kind;

    public WrappingObservable(Callable<?> call, int kind) {
        super(null);
        this.call = call;
        this.kind = kind;
    }

    @Override
    public void a0(z25 observer) {
        // The disposable reaches the observer before the call runs, so the observer can cancel
        // during it; disposal then suppresses every later signal.
        Disposable subscription = new Disposable(null, 0);
        observer.b(subscription);
        Object value;
        try {
            value = call.call();
        } catch (Exception e) {
            // Any Exception from the call, checked or unchecked, reaches onError only if the
            // subscription is still undisposed.
            if (!subscription.s()) observer.onError(e);
            return;
        }
        if (!subscription.s()) {
            observer.onNext(value);
            observer.onComplete();
        }
    }
}
