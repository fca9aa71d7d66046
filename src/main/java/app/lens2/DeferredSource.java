/*
 * Single-value source that runs the callable once per subscribe and reports its result through
 * onSuccess, or through onError if it throws.
 */
package app.lens2;

import java.util.concurrent.Callable;

/** A single of the callable's result, called on each subscription (kind 1); what it throws is the error. */
public final class DeferredSource extends g30_2 {
    public final Callable<?> callable;
    public final int kind;

    public DeferredSource(Callable<?> callable, int kind) {
        this.callable = callable;
        this.kind = kind;
    }

    @Override
    public void subscribe(Observer observer) {
        Object value;
        try {
            value = callable.call();
        } catch (Exception e) {
            observer.onError(e);
            return;
        }
        observer.onSuccess(value);
    }
}
