/*
 * Hilt_VideoPlayerFragment casts its component to this type and calls it once, on the fragment's
 * first attach.
 */
package in.calvirio.sharechat.videoplayer;

/** What the fragment component does for VideoPlayerFragment: sets its injected fields. */
public interface VideoPlayerFragment_GeneratedInjector {
    void injectVideoPlayerFragment(VideoPlayerFragment fragment);
}
