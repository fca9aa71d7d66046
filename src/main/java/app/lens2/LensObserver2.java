/*
 * The callbacks follow the Reactive Streams subscriber shape. Values can be asked for through the
 * subscription handed to onSubscribe.
 */
package app.lens2;

/** A subscriber of a back-pressured stream: its subscription, then values, an error or the end. */
public interface LensObserver2 {
    void onSubscribe(Subscription subscription);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
