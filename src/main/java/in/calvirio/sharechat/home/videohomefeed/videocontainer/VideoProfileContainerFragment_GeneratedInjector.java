/*
 * Hilt_VideoProfileContainerFragment.inject casts its fragment component to this type and calls it
 * once per fragment.
 */
package in.calvirio.sharechat.home.videohomefeed.videocontainer;

/** What the fragment component does for VideoProfileContainerFragment: sets its injected fields. */
public interface VideoProfileContainerFragment_GeneratedInjector {
    void injectVideoProfileContainerFragment(VideoProfileContainerFragment fragment);
}
