package xj;

/**
 * Stand-in: ExoPlayer 2's Player under its minified name; e_2 is its PositionInfo, d_2 its Listener
 * (every callback does nothing unless overridden), c_2 its Events, a_2 its Commands.
 */
public interface z0_2 {
    /**
     * Empty here, unlike ExoPlayer's PositionInfo, which carries window and period indices and
     * positions; c_2 (Events) and a_2 (Commands) below are likewise empty, unlike ExoPlayer's,
     * which hold sets of flags.
     */
    final class e_2 {
    }

    final class c_2 {
    }

    final class a_2 {
    }

    interface d_2 {
        default void onEvents(z0_2 player, c_2 events) {
        }

        default void onTimelineChanged(j1_2 timeline, int reason) {
        }

        default void onTracksChanged(el.o0_2 trackGroups, bm.i_2 trackSelections) {
        }

        default void onDeviceVolumeChanged(int volume, boolean muted) {
        }

        default void onVolumeChanged(float volume) {
        }

        default void onAudioAttributesChanged(zj.d_2 audioAttributes) {
        }

        default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        }

        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        default void onLoadingChanged(boolean isLoading) {
        }

        default void onPlaybackParametersChanged(x0_2 playbackParameters) {
        }

        default void onPlayerStateChanged(boolean playWhenReady, int state) {
        }

        default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        }

        default void onIsLoadingChanged(boolean isLoading) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onSurfaceSizeChanged(int width, int height) {
        }

        default void onMediaMetadataChanged(o0_2 mediaMetadata) {
        }

        default void onRepeatModeChanged(int repeatMode) {
        }

        default void onAvailableCommandsChanged(a_2 availableCommands) {
        }

        default void onPositionDiscontinuity(int reason) {
        }

        default void onPositionDiscontinuity(e_2 oldPosition, e_2 newPosition, int reason) {
        }

        default void onSeekProcessed() {
        }

        default void onMediaItemTransition(n0_2 mediaItem, int reason) {
        }

        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        }

        default void onMetadata(uk.a_2 metadata) {
        }

        default void onPlaybackStateChanged(int state) {
        }

        default void onRenderedFirstFrame() {
        }

        default void onVideoSizeChanged(gm.u_2 videoSize) {
        }

        default void onPlayerError(n_2 error) {
        }
    }
}
