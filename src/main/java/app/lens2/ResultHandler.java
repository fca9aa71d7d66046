package app.lens2;

import io.reactivex.Flowable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * A stream whose subscription is first handed to the handler (over an observable source), or, made over a
 * back-pressured source, that source's values until the other stream gives one.
 */
public final class ResultHandler extends yv3 implements FlowSource {
    public final EventListener handler;
    public final Publisher<Object> source;
    public final Publisher<Object> until;

    public ResultHandler(qv_2 source, EventListener handler) {
        super(source);
        this.handler = handler;
        this.source = null;
        this.until = null;
    }

    public ResultHandler(Publisher<Object> source, Publisher<Object> until) {
        super(null);
        this.handler = null;
        this.source = source;
        this.until = until;
    }

    @Override
    public final void p(ow2 observer) {
        fr5 wrapper = new fr5(observer);
        observer.b(wrapper);
        this.handler.onEvent(wrapper.f);
        this.c.m(wrapper);
    }

    @Override
    public void subscribe(Subscriber<? super Object> subscriber) {
        Flowable.fromPublisher(source).takeUntil(until).subscribe(subscriber);
    }
}
