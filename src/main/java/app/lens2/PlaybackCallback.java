/*
 * The callback contract Playlist drives: onNext for each item, then onComplete.
 */
package app.lens2;

/** An observer of a playlist: told each item, an error or the end. */
public interface PlaybackCallback {
    void onNext(Object item);

    void onError(Throwable error);

    void onComplete();
}
