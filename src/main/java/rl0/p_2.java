/*
 * Declares one inject method that takes the video caching service.
 */
package rl0;

import in.calvirio.sharechat.common.videoPlayer.VideoCachingService;

/** Injects the video caching service. */
public interface p_2 {
    void inject(VideoCachingService service);
}
