/*
 * Completes every subscriber at once: RxJava's EmptySubscription.complete calls onSubscribe with
 * itself and then onComplete, with no onNext.
 */
package app.lens2;

import org.reactivestreams.Subscriber;

/** The stream that ends at once, with no value. */
public class EmptyPublisher extends EventStream {
    public static final EmptyPublisher instance = new EmptyPublisher();

    @Override
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        io.reactivex.internal.subscriptions.EmptySubscription.complete(subscriber);
    }
}
