package app.lens2;

import io.reactivex.Flowable;

/** A back-pressured stream of lens events; its operators (map, filter, switchMap, ...) are RxJava's. */
public abstract class EventStream extends Flowable<Object> implements FlowSource {
}
