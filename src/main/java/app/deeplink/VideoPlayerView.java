/*
 * Player view contract covering playback control, volume and mute, source preparation with seek
 * and start positions, buffer duration and error display; MpdLoadCallback shows load errors
 * through it.
 */
package app.deeplink;

import app.event2.VideoPlayerFormat;

public interface VideoPlayerView {
    void setVolume(float volume);

    void clearSurface();

    void setLooping(boolean looping);

    void pausePlayback();

    void setMuted(boolean mute);

    void seekTo(long j);

    void setPlayWhenReady(boolean playWhenReady);

    void releasePlayer();

    void prepareSource(String mediaUrl, long seekPosition, long startTime, xj.i0_2 format);

    void setBufferDuration(long duration);

    void showError(String error, VideoPlayerFormat format);
}
