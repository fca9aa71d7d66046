/*
 * Replays the stored list synchronously on each subscription: every item goes to onNext in list
 * order, then onComplete. An empty list produces only onComplete.
 */
package app.lens2;

import java.util.List;

/** The items of a playlist, told in order to each observer, then the end. */
public final class Playlist extends AbstractSource {
    public final List<?> items;

    public Playlist(List<?> items) {
        this.items = items;
    }

    @Override
    public void subscribeActual(PlaybackCallback observer) {
        for (Object item : items) {
            observer.onNext(item);
        }
        observer.onComplete();
    }
}
