package moj.feature.explore.ui.compose;

import androidx.fragment.app.Fragment;

/** The explore screen; its audio controls hand their actions to these handlers. */
public class ExploreFragmentV2 extends Fragment {

    /** Plays or pauses the audio. */
    public interface AudioToggleHandler {
        void onToggle(boolean play);
    }

    /** Sets the audio's volume, 0 to 1. */
    public interface AudioVolumeHandler {
        void onVolume(float volume);
    }

    /** Stops the audio. */
    public interface AudioStopHandler {
        void onStop();
    }

    /** Moves the audio to a position in milliseconds. */
    public interface AudioSeekHandler {
        void onSeek(long positionMs);
    }
}
