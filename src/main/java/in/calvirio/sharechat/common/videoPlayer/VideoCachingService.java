package in.calvirio.sharechat.common.videoPlayer;

import android.content.Context;
import android.content.Intent;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.duplicatepost.InjectedCachingServiceBase;
import app.duplicatepost.VideoCacheUtil;

/** Fetches the feed's next videos into the video cache, each in turn on a thread of its own, and stops once they are in. */
public final class VideoCachingService extends InjectedCachingServiceBase {
    static final String EXTRA_URLS = "urls";

    static {
        new Companion(0);
    }

    /**
     * Lazy defers creating the cache utility until the first get(), rather than at injection.
     */
    @Inject
    public Lazy<VideoCacheUtil> lazyCache;

    /** Caches the videos of [urls] ahead of their pages. */
    public static void start(Context context, List<String> urls) {
        context.startService(new Intent(context, VideoCachingService.class).putStringArrayListExtra(EXTRA_URLS, new ArrayList<>(urls)));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        List<String> urls = intent == null ? null : intent.getStringArrayListExtra(EXTRA_URLS);
        new Thread(() -> {
            if (urls != null) {
                for (String url : urls) {
                    try {
                        lazyCache.get().cache(this, url);
                    } catch (Exception e) {
                        // A video that can't be had is fetched again when its page plays.
                    }
                }
            }
            stopSelf(startId);
        }, "VideoCachingService").start();
        return START_NOT_STICKY;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(int marker) {
            this();
        }
    }
}
