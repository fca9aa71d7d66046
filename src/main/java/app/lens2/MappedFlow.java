/*
 * Adapts any Publisher to RxJava and applies the mapper to each value once a subscriber arrives.
 */
package app.lens2;

import io.reactivex.Flowable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/** The source's values passed through the mapper. */
public final class MappedFlow extends EventStream {
    public final Publisher<Object> source;
    public final Mapper mapper;

    public MappedFlow(Publisher<Object> source, Mapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        // The chain is built for each subscription, so every subscriber starts its own
        // subscription to source. An exception thrown by the mapper ends that stream with an
        // error.
        Flowable.fromPublisher(source).map(mapper).subscribe(subscriber);
    }
}
