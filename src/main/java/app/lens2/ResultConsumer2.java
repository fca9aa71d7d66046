package app.lens2;

import io.reactivex.FlowableEmitter;
import io.reactivex.functions.Cancellable;

/** Emits to an observer (or a back-pressured stream's emitter) until it is done: after an error nothing more passes. */
public final class ResultConsumer2 implements ResultObservable, ViewStateMarker {
    public final ow2 observer;
    public final FlowableEmitter<Object> emitter;
    private volatile boolean done;

    public ResultConsumer2(ow2 observer) {
        this.observer = observer;
        this.emitter = null;
    }

    public ResultConsumer2(FlowableEmitter<Object> emitter) {
        this.observer = null;
        this.emitter = emitter;
    }

    public boolean isDone() {
        return done;
    }

    public void onError(Throwable error) {
        if (!done) {
            done = true;
            if (emitter != null) emitter.onError(error);
            else observer.onError(error);
        }
    }

    /** Hands the value on, unless done. */
    public void emit(Object value) {
        if (done) return;
        if (emitter != null) emitter.onNext(value);
        else observer.onNext(value);
    }

    /** What runs when the subscriber goes away. */
    public void setCancellation(Cancellable cancellation) {
        if (emitter != null) {
            emitter.setCancellable(cancellation);
            return;
        }
        observer.b(new DisposableBase() {
            private volatile boolean cancelled;

            @Override
            public void d() {
                if (cancelled) return;
                cancelled = true;
                try {
                    cancellation.cancel();
                } catch (Exception e) {
                    onError(e);
                }
            }

            @Override
            public boolean s() {
                return cancelled;
            }
        });
    }
}
