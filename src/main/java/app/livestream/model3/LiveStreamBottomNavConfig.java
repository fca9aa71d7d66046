/*
 * An immutable holder of one flag, set at construction, telling whether the live explore entry
 * shows.
 */
package app.livestream.model3;

/** The live-stream part of the bottom navigation's configuration. */
public final class LiveStreamBottomNavConfig {
    public final boolean shouldShowLiveExplore;

    public LiveStreamBottomNavConfig(boolean shouldShowLiveExplore) {
        this.shouldShowLiveExplore = shouldShowLiveExplore;
    }
}
