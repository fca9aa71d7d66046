package app.duplicatepost;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The video cache, as the caching service holds it. */
@Singleton
public class VideoCacheUtil {
    @Inject
    public VideoCacheUtil() {
    }

    /** Receives a post's loaded video source, or the error that stopped it. */
    public interface SourceListener {
        void onError(Throwable e);

        void onMediaSource(el.u_2 mediaSource);
    }
}
