/*
 * Gates a FlowableEmitter with a volatile done flag: only the first onError is forwarded, and emit
 * drops values once done is set. Nothing here completes the stream.
 */
package app.lens2;

import io.reactivex.FlowableEmitter;
import io.reactivex.functions.Cancellable;

/** Emits to a back-pressured stream's emitter until it is done: after an error nothing more passes. */
public final class ResultConsumer2 implements ResultObservable, ViewStateMarker {
    public final FlowableEmitter<Object> emitter;
    private volatile boolean done;

    public ResultConsumer2(FlowableEmitter<Object> emitter) {
        this.emitter = emitter;
    }

    public boolean isDone() {
        return done;
    }

    public void onError(Throwable error) {
        if (!done) {
            done = true;
            emitter.onError(error);
        }
    }

    /** Hands the value on, unless done. */
    public void emit(Object value) {
        if (done) return;
        emitter.onNext(value);
    }

    /** What runs when the subscriber goes away. */
    public void setCancellation(Cancellable cancellation) {
        // RxJava's setCancellable cancels any previously set Cancellable, so only the latest one
        // stays attached.
        emitter.setCancellable(cancellation);
    }
}
