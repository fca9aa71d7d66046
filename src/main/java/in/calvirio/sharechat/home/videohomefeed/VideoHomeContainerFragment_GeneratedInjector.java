/*
 * Hilt_VideoHomeContainerFragment.inject casts the fragment component to this type and calls it
 * once.
 */
package in.calvirio.sharechat.home.videohomefeed;

/** What the fragment component does for VideoHomeContainerFragment: sets its injected fields. */
public interface VideoHomeContainerFragment_GeneratedInjector {
    void injectVideoHomeContainerFragment(VideoHomeContainerFragment fragment);
}
