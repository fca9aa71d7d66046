/*
 * The signal order that fr5 and WrappingObservable follow: b first, then values, then one end
 * signal.
 */
package app.lens2;

/** An observer of a stream: told its subscription (b), then each value, an error or the end. */
public interface ow2 {
    void b(gd_2 subscription);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
