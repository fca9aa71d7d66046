/*
 * Guards a stream consumer with a done flag: values reach next only before completion, and
 * compareAndSet lets only the first onComplete call reach complete.
 */
package app.lens2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Takes a stream's values and its end; disposable holds what cancels the work feeding it. Nothing
 * is taken after the end, and the end is taken once.
 */
public abstract class AbstractSubscriber3 {
    public final DisposableSlot disposable = new DisposableSlot();
    private final AtomicBoolean done = new AtomicBoolean();

    public final void onNext(Object value) {
        // A value arriving after onComplete is dropped rather than passed on.
        if (!done.get()) next(value);
    }

    public final void onComplete() {
        if (done.compareAndSet(false, true)) complete();
    }

    protected abstract void next(Object value);

    protected abstract void complete();
}
