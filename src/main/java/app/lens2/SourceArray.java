/*
 * Emits each given source as one value, in array order, and can merge the streams a mapper makes
 * of them. Every subscribe replays the same array.
 */
package app.lens2;

import io.reactivex.Flowable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/** The given sources, one value each. */
public final class SourceArray extends EventStream {
    public final FlowSource[] sources;

    public SourceArray(FlowSource[] sources, int unused) {
        this.sources = sources;
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        // An empty array completes at once with no values.
        Flowable.fromArray((Object[]) sources).subscribe(subscriber);
    }

    /** The values of the streams that the mapper makes of the sources, merged, at most maxConcurrency of them at once. */
    @SuppressWarnings("unchecked")
    public final Flowable<Object> mergeAll(Mapper mapper, int maxConcurrency, int bufferSize) {
        // delayErrors is false, so the first error from any mapped stream ends the merge and
        // cancels the rest. bufferSize is the prefetch from each mapped stream. With
        // maxConcurrency 2 and three sources, the third is mapped only after one of the first two
        // ends.
        return flatMap(source -> (Publisher<Object>) mapper.apply(source), false, maxConcurrency, bufferSize);
    }
}
