/*
 * Runnable whose type selects one of four actions on the two stored objects: finishing a
 * registry's config once, dropping a cache entry, stopping telephony listeners, or pointing a
 * video view's player at new content. If either object has the wrong type, its cast fails with
 * ClassCastException.
 */
package app.lens2;

import android.telephony.TelephonyManager;

import com.belrorix.lenses.videoplayer.DefaultVideoPlayerView;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunner3 implements bz0_2 {
    public final int type;

    public final Object first;

    public final Object second;

    public TaskRunner3(Object first, int type, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                TaskRunner3.finishIfStarted((AtomicBoolean) this.first, (ServiceRegistry) this.second);
                return;
            case 1:
                TaskRunner3.removeEntry((LensCache) this.first, (VideoUri) this.second);
                return;
            case 2:
                TaskRunner3.stopListening((NetworkStateMonitor) this.first, (TelephonyManager) this.second);
                return;
            default:
                TaskRunner3.updatePlayer((DefaultVideoPlayerView) this.first, (VideoContent) this.second);
        }
    }

    private static final void finishIfStarted(AtomicBoolean started, ServiceRegistry registry) {
        // compareAndSet lets only one run finish the config each time the flag is set true; later
        // runs see false and do nothing.
        if (started.compareAndSet(true, false)) {
            registry.getConfig().finish();
        }
    }

    private static final void removeEntry(LensCache cache, VideoUri contentUri) {
        // The cache key is the URI's string form, so the content must be a ContentUri.
        cache.entries.remove(((ContentUri) contentUri).toUriString());
    }

    private static final void stopListening(NetworkStateMonitor monitor, TelephonyManager telephonyManager) {
        if (monitor.networkCallback != null) {
            // Listening with events 0 (LISTEN_NONE) unregisters the listener; each callback is
            // checked because either may be absent.
            telephonyManager.listen(monitor.networkCallback, 0);
        }

        if (monitor.telephonyCallback != null) {
            telephonyManager.listen(monitor.telephonyCallback, 0);
        }
    }

    private static final void updatePlayer(DefaultVideoPlayerView view, VideoContent content) {
        int initMarker = DefaultVideoPlayerView.initMarker;
        view.player.setSource(((VideoItem) content).source);
    }
}
