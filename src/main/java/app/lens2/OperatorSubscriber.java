/*
 * Wraps a byte array as a one-item stream: each subscriber gets the same array instance through
 * Flowable.just, followed by completion.
 */
package app.lens2;

import io.reactivex.Flowable;

import org.reactivestreams.Subscriber;

/** The stream of one fetched asset's bytes. */
public final class OperatorSubscriber extends EventStream {
    public final byte[] bytes;

    public OperatorSubscriber(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        Flowable.just((Object) bytes).subscribe(subscriber);
    }
}
