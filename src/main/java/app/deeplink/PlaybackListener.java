/*
 * Receives a player's events, from start, buffering, loading, position and play-when-ready changes
 * through end and release, each tagged with the int index of the player raising it.
 */
package app.deeplink;

public interface PlaybackListener {
    void onPlayerError(int playerIndex, String exception);

    void onPlaybackStarted(int playerIndex, String startReason, long startTs, long TimeMillis, xj.i0_2 format);

    void onBuffering(int playerIndex);

    void onLoadingChanged(int playerIndex, boolean isLoading);

    void onPositionChanged(int playerIndex, long position);

    void onPlaybackEnded(int playerIndex);

    void onPlayerReleased(int playerIndex);

    void onPlayWhenReadyChanged(int playerIndex, boolean playWhenReady);
}
