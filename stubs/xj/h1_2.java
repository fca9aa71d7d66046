package xj;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in: ExoPlayer 2's SimpleExoPlayer under its minified name. The host decodes no video, so
 * the player keeps its source, its preparation and play state, and its analytics listeners.
 */
public class h1_2 implements z0_2 {
    /**
     * Listeners are only stored and nothing here ever calls them, unlike ExoPlayer, which reports
     * state, load and error events to each listener.
     */
    public final CopyOnWriteArrayList<yj.g0_2> analyticsListeners = new CopyOnWriteArrayList<>();
    public el.u_2 mediaSource;
    public boolean prepared;
    public boolean playWhenReady;

    public void addAnalyticsListener(yj.g0_2 listener) {
        analyticsListeners.add(listener);
    }

    public void setMediaSource(el.u_2 source) {
        mediaSource = source;
        prepared = false;
    }

    public void prepare() {
        if (mediaSource == null) {
            throw new IllegalStateException("No media source");
        }
        prepared = true;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }
}
