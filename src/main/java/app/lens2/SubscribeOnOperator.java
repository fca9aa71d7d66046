/*
 * Passes the source's values through unchanged and calls the step on each one before it goes
 * downstream.
 */
package app.lens2;

import io.reactivex.Flowable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/** The source's values, each handed to the step as it passes. */
public final class SubscribeOnOperator extends EventStream {
    public final Publisher<Object> source;
    public final LensConsumer step;

    public SubscribeOnOperator(Publisher<Object> source, LensConsumer step) {
        this.source = source;
        this.step = step;
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        // If the step throws, the source is cancelled and the subscriber gets that error instead
        // of the value.
        Flowable.fromPublisher(source).doOnNext(step).subscribe(subscriber);
    }
}
