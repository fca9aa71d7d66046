/*
 * A template for processors: subscribe is final and only forwards to subscribeActual, which each
 * subclass supplies.
 */
package app.lens2;

/** A processor: a subscriber of one upstream and a source that others subscribe to. */
public abstract class ProcessorBase implements LensObserver2 {
    public abstract void subscribeActual(LensObserver2 subscriber);

    public final void subscribe(LensObserver2 subscriber) {
        subscribeActual(subscriber);
    }
}
