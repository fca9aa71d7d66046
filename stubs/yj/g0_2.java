package yj;

import java.io.IOException;
import java.util.List;

import xj.z0_2;
import xj.x0_2;

/**
 * Stand-in: ExoPlayer 2's AnalyticsListener under its minified name (the code uses ExoPlayer 2.14
 * under minified names; no registry serves that API). The player stand-in xj.h1_2 calls these;
 * every callback is empty unless a listener overrides it.
 */
public interface g0_2 {
    /** The time of an event: i is the current playback position in ms. */
    final class a_2 {
        /**
         * Only this one field exists, and as an int, unlike ExoPlayer's EventTime, whose
         * currentPlaybackPositionMs is a long and which also carries realtime, timeline, window
         * and period fields.
         */
        public final int i;

        public a_2(int currentPlaybackPositionMs) {
            this.i = currentPlaybackPositionMs;
        }
    }

    /** The set of events of one player loop. */
    final class b_2 {
    }

    default void onAudioAttributesChanged(a_2 eventTime, zj.d_2 audioAttributes) {
    }

    default void onAudioCodecError(a_2 eventTime, Exception error) {
    }

    default void onAudioDecoderInitialized(a_2 eventTime, String decoderName, long durationMs) {
    }

    default void onAudioDisabled(a_2 eventTime, bk.d_2 counters) {
    }

    default void onAudioEnabled(a_2 eventTime, bk.d_2 counters) {
    }

    default void onAudioInputFormatChanged(a_2 eventTime, xj.i0_2 format, bk.g_2 evaluation) {
    }

    default void onAudioPositionAdvancing(a_2 eventTime, long timeMs) {
    }

    default void onAudioUnderrun(a_2 eventTime, int bufferSize, long bufferSizeMs, long elapsedMs) {
    }

    default void onBandwidthEstimate(a_2 eventTime, int loadTimeMs, long bytesLoaded, long bitrateEstimate) {
    }

    default void onDecoderDisabled(a_2 eventTime, int trackType, bk.d_2 counters) {
    }

    default void onDecoderEnabled(a_2 eventTime, int trackType, bk.d_2 counters) {
    }

    default void onDecoderInitialized(a_2 eventTime, int trackType, String decoderName, long durationMs) {
    }

    default void onDownstreamFormatChanged(a_2 eventTime, el.r_2 mediaLoadData) {
    }

    default void onDrmKeysLoaded(a_2 eventTime) {
    }

    default void onDrmKeysRemoved(a_2 eventTime) {
    }

    default void onDrmKeysRestored(a_2 eventTime) {
    }

    default void onDrmSessionAcquired(a_2 eventTime) {
    }

    default void onDrmSessionManagerError(a_2 eventTime, Exception error) {
    }

    default void onDrmSessionReleased(a_2 eventTime) {
    }

    default void onDroppedVideoFrames(a_2 eventTime, int droppedFrames, long elapsedMs) {
    }

    default void onEvents(z0_2 player, b_2 events) {
    }

    default void onIsLoadingChanged(a_2 eventTime, boolean isLoading) {
    }

    default void onIsPlayingChanged(a_2 eventTime, boolean isPlaying) {
    }

    default void onLoadCanceled(a_2 eventTime, el.o_2 loadEventInfo, el.r_2 mediaLoadData) {
    }

    default void onLoadCompleted(a_2 eventTime, el.o_2 loadEventInfo, el.r_2 mediaLoadData) {
    }

    default void onLoadError(a_2 eventTime, el.o_2 loadEventInfo, el.r_2 mediaLoadData, IOException error, boolean wasCanceled) {
    }

    default void onLoadStarted(a_2 eventTime, el.o_2 loadEventInfo, el.r_2 mediaLoadData) {
    }

    default void onLoadingChanged(a_2 eventTime, boolean isLoading) {
    }

    default void onMediaItemTransition(a_2 eventTime, xj.n0_2 mediaItem, int reason) {
    }

    default void onMediaMetadataChanged(a_2 eventTime, xj.o0_2 mediaMetadata) {
    }

    default void onMetadata(a_2 eventTime, uk.a_2 metadata) {
    }

    default void onPlayWhenReadyChanged(a_2 eventTime, boolean playWhenReady, int reason) {
    }

    default void onPlaybackParametersChanged(a_2 eventTime, x0_2 playbackParameters) {
    }

    default void onPlaybackStateChanged(a_2 eventTime, int state) {
    }

    default void onPlaybackSuppressionReasonChanged(a_2 eventTime, int reason) {
    }

    default void onPlayerError(a_2 eventTime, xj.n_2 error) {
    }

    default void onPlayerReleased(a_2 eventTime) {
    }

    default void onPlayerStateChanged(a_2 eventTime, boolean playWhenReady, int state) {
    }

    default void onPositionDiscontinuity(a_2 eventTime, int reason) {
    }

    default void onPositionDiscontinuity(a_2 eventTime, z0_2.e_2 oldPosition, z0_2.e_2 newPosition, int reason) {
    }

    default void onRepeatModeChanged(a_2 eventTime, int repeatMode) {
    }

    default void onSeekProcessed(a_2 eventTime) {
    }

    default void onSeekStarted(a_2 eventTime) {
    }

    default void onShuffleModeChanged(a_2 eventTime, boolean enabled) {
    }

    default void onSkipSilenceEnabledChanged(a_2 eventTime, boolean enabled) {
    }

    default void onStaticMetadataChanged(a_2 eventTime, List metadataList) {
    }

    default void onSurfaceSizeChanged(a_2 eventTime, int width, int height) {
    }

    default void onTimelineChanged(a_2 eventTime, int reason) {
    }

    default void onTracksChanged(a_2 eventTime, el.o0_2 track, bm.i_2 trackSelections) {
    }

    default void onUpstreamDiscarded(a_2 eventTime, el.r_2 mediaLoadData) {
    }

    default void onVideoCodecError(a_2 eventTime, Exception error) {
    }

    default void onVideoDecoderInitialized(a_2 eventTime, String decoderName, long durationMs) {
    }

    default void onVideoDisabled(a_2 eventTime, bk.d_2 counters) {
    }

    default void onVideoEnabled(a_2 eventTime, bk.d_2 counters) {
    }

    default void onVideoFrameProcessingOffset(a_2 eventTime, long totalOffsetUs, int frameCount) {
    }

    default void onVideoInputFormatChanged(a_2 eventTime, xj.i0_2 format, bk.g_2 evaluation) {
    }

    default void onVideoSizeChanged(a_2 eventTime, gm.u_2 videoSize) {
    }

    default void onVideoSizeChanged(a_2 eventTime, int width, int height, int rotationDegrees, float pixelRatio) {
    }

    default void onVolumeChanged(a_2 eventTime, float volume) {
    }

    default void onAudioSinkError(a_2 eventTime, Exception exception) {
    }

    default void onVideoDecoderInitialized(a_2 eventTime, String decoderName, long timestampMs, long durationMs) {
    }

    default void onAudioDecoderInitialized(a_2 eventTime, String decoderName, long timestampMs, long durationMs) {
    }

    default void onVideoInputFormatChanged(a_2 eventTime, xj.i0_2 format) {
    }

    default void onAudioInputFormatChanged(a_2 eventTime, xj.i0_2 format) {
    }

    default void onAudioDecoderReleased(a_2 eventTime, String decoderName) {
    }

    default void onVideoDecoderReleased(a_2 eventTime, String decoderName) {
    }

    default void onDrmSessionAcquired(a_2 eventTime, int state) {
    }

    default void onRenderedFirstFrame(a_2 eventTime, Object output, long renderTimeMs) {
    }

    default void onDecoderInputFormatChanged(a_2 eventTime, int trackType, xj.i0_2 format) {
    }
}
