/*
 * Relays each playback callback unchanged, on the calling thread, to the wrapped observer. Items,
 * errors and completion therefore reach the subscriber in the order the playlist signals them.
 */
package app.lens2;

/** Relays a playlist's events to the observer of the source that subscribed to it. */
public final class RouteInterceptor implements PlaybackCallback {
    public final AbstractSource source;
    public final PlaybackCallback observer;

    public RouteInterceptor(AbstractSource source, PlaybackCallback observer) {
        this.source = source;
        this.observer = observer;
    }

    @Override
    public void onNext(Object item) {
        // Nothing is filtered or copied: a null item is passed on as it is.
        observer.onNext(item);
    }

    @Override
    public void onError(Throwable error) {
        observer.onError(error);
    }

    @Override
    public void onComplete() {
        observer.onComplete();
    }
}
