package in.calvirio.sharechat.common.videoPlayer;

import dagger.Lazy;

import javax.inject.Inject;

import app.duplicatepost.InjectedCachingServiceBase;
import app.duplicatepost.VideoCacheUtil;

public final class VideoCachingService extends InjectedCachingServiceBase {

    static {
        new Companion(0);
    }

    /**
     * Lazy defers creating the cache utility until the first get(), rather than at injection.
     */
    @Inject
    public Lazy<VideoCacheUtil> lazyCache;

    public static final class Companion {

        private Companion() {
        }

        public Companion(int marker) {
            this();
        }
    }
}
