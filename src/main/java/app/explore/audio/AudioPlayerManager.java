/*
 * Bundles the explore screen's toggle, volume, stop and seek handlers into one holder that is
 * built through its Factory. The fields are public and final, so callers reach each handler
 * directly, and the set can't change after construction.
 */
package app.explore.audio;

import moj.feature.explore.ui.compose.ExploreFragmentV2.AudioSeekHandler;
import moj.feature.explore.ui.compose.ExploreFragmentV2.AudioStopHandler;
import moj.feature.explore.ui.compose.ExploreFragmentV2.AudioToggleHandler;
import moj.feature.explore.ui.compose.ExploreFragmentV2.AudioVolumeHandler;

/** The explore screen's audio player controls: each action goes to its handler. */
public final class AudioPlayerManager {
    public final AudioToggleHandler audioToggleHandler;
    public final AudioVolumeHandler audioVolumeHandler;
    public final AudioStopHandler audioStopHandler;
    public final AudioSeekHandler audioSeekHandler;

    /**
     * Stores the handlers as given; nothing is checked, so a null handler stays null.
     */
    public AudioPlayerManager(AudioToggleHandler audioToggleHandler, AudioVolumeHandler audioVolumeHandler,
                              AudioStopHandler audioStopHandler, AudioSeekHandler audioSeekHandler) {
        this.audioToggleHandler = audioToggleHandler;
        this.audioVolumeHandler = audioVolumeHandler;
        this.audioStopHandler = audioStopHandler;
        this.audioSeekHandler = audioSeekHandler;
    }

    /** Makes the manager over the screen's handlers. */
    public interface Factory {
        /**
         * The parameters come in the constructor's order, so an implementation can pass them
         * straight through.
         */
        AudioPlayerManager create(AudioToggleHandler audioToggleHandler, AudioVolumeHandler audioVolumeHandler,
                                  AudioStopHandler audioStopHandler, AudioSeekHandler audioSeekHandler);
    }
}
