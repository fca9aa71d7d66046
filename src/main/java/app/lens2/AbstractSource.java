/*
 * Template for event sources: subscribe is final and only forwards the observer to
 * subscribeActual, which subclasses implement.
 */
package app.lens2;

/** A source of playlist events; subscribing runs subscribeActual for the observer. */
public abstract class AbstractSource {
    public final void subscribe(PlaybackCallback observer) {
        subscribeActual(observer);
    }

    public abstract void subscribeActual(PlaybackCallback observer);
}
