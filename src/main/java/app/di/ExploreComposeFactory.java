/*
 * Implements AudioPlayerManager.Factory by passing the toggle, volume, stop and seek handlers, in
 * that order, straight into a new AudioPlayerManager.
 */
package app.di;

import app.explore.audio.AudioPlayerManager;
import moj.feature.explore.ui.compose.ExploreFragmentV2.AudioSeekHandler;
import moj.feature.explore.ui.compose.ExploreFragmentV2.AudioStopHandler;
import moj.feature.explore.ui.compose.ExploreFragmentV2.AudioToggleHandler;
import moj.feature.explore.ui.compose.ExploreFragmentV2.AudioVolumeHandler;

public final class ExploreComposeFactory implements AudioPlayerManager.Factory {
    @Override
    public final AudioPlayerManager create(
        AudioToggleHandler audioToggleHandler, AudioVolumeHandler audioVolumeHandler,
        AudioStopHandler audioStopHandler, AudioSeekHandler audioSeekHandler
    ) {
        // Each call returns a fresh manager; nothing is cached or shared between calls.
        return new AudioPlayerManager(audioToggleHandler, audioVolumeHandler, audioStopHandler, audioSeekHandler);
    }
}
