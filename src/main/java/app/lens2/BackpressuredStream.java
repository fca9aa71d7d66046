/*
 * Adapts an EmitterSource to a Reactive Streams publisher through Flowable.create, with the
 * OverflowMode's strategy deciding what happens to items the subscriber has not requested.
 */
package app.lens2;

import app.camera2.OverflowMode;

import io.reactivex.Flowable;

import org.reactivestreams.Subscriber;

/** A back-pressured stream made from an emitter source; values that its subscriber can't take yet are kept as the mode says. */
public abstract class BackpressuredStream extends EventStream {
    /**
     * Read from RxJava's global buffer size once, when this class initializes.
     */
    public static final int BUFFER_SIZE = Flowable.bufferSize();

    /** The stream whose subscribers each run the source with an emitter of their own. */
    public static BackpressuredStream create(EmitterSource source, OverflowMode mode) {
        return new BackpressuredStream() {
            @Override
            protected void subscribeActual(Subscriber<? super Object> subscriber) {
                // A new Flowable and ResultConsumer2 are built per subscription, so each
                // subscriber runs the source on its own.
                Flowable.create(emitter -> source.subscribe(new ResultConsumer2(emitter)), mode.strategy).subscribe(subscriber);
            }
        };
    }
}
