/*
 * Player analytics listener that forwards three kinds of event to a PlaybackListener and tags each
 * one with the player index fixed at construction. Bandwidth estimates go to onPositionChanged.
 * The first rendered frame is logged and reported through onPlaybackEnded. Decoder input format
 * changes are always logged, and are reported through onPlaybackStarted for track type 2 only.
 * Every other callback in the interface has an empty body, so those events are dropped.
 */
package app.deeplink;

import app.lazylayout.semantics.StringBuilderUtil;
import app.util2.AppLogger;
import xj.x0_2;
import xj.z0_2;

import java.io.IOException;
import java.util.List;

public final class PlayerEventLogger implements yj.g0_2 {

    /**
     * Receives every forwarded event; the constructor rejects a null value.
     */
    public final PlaybackListener listener;
    /**
     * Passed as the first argument of every forwarded call, so an instance built with index 3
     * reports 3 with each event.
     */
    public final int playerIndex;

    /**
     * Log tag for AppLogger, set once in the constructor to EventLogger.
     */
    public final String tag;

    /**
     * Stores the receiver and index. The log tag is fixed here rather than passed in.
     */
    public PlayerEventLogger(PlaybackListener listener, int playerIndex) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.playerIndex = playerIndex;
        this.tag = "EventLogger";
    }

    /**
     * This callback and the empty ones after it discard their event. The exceptions are
     * onBandwidthEstimate, onRenderedFirstFrame and onDecoderInputFormatChanged.
     */
    @Override
    public void onAudioAttributesChanged(yj.g0_2.a_2 eventTime, zj.d_2 audioAttributes) {
    }

    @Override
    public void onAudioCodecError(yj.g0_2.a_2 eventTime, Exception error) {
    }

    @Override
    public void onAudioDecoderInitialized(yj.g0_2.a_2 eventTime, String decoderName, long durationMs) {
    }

    @Override
    public void onAudioDisabled(yj.g0_2.a_2 eventTime, bk.d_2 counters) {
    }

    @Override
    public void onAudioEnabled(yj.g0_2.a_2 eventTime, bk.d_2 counters) {
    }

    @Override
    public void onAudioInputFormatChanged(yj.g0_2.a_2 eventTime, xj.i0_2 format, bk.g_2 evaluation) {
    }

    @Override
    public void onAudioPositionAdvancing(yj.g0_2.a_2 eventTime, long timeMs) {
    }

    @Override
    public void onAudioUnderrun(yj.g0_2.a_2 eventTime, int bufferSize, long bufferSizeMs, long elapsedMs) {
    }

    /**
     * Only the bitrate estimate is forwarded, as the second argument of onPositionChanged; load
     * time and bytes loaded are discarded.
     */
    @Override
    public void onBandwidthEstimate(yj.g0_2.a_2 eventTime, int loadTimeMs, long bytesLoaded, long bitrateEstimate) {
        // A null eventTime throws here, even though the value is not read afterwards.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventTime, "eventTime");
        listener.onPositionChanged(playerIndex, bitrateEstimate);
    }

    @Override
    public void onDecoderDisabled(yj.g0_2.a_2 eventTime, int trackType, bk.d_2 counters) {
    }

    @Override
    public void onDecoderEnabled(yj.g0_2.a_2 eventTime, int trackType, bk.d_2 counters) {
    }

    @Override
    public void onDecoderInitialized(yj.g0_2.a_2 eventTime, int trackType, String decoderName, long durationMs) {
    }

    @Override
    public void onDownstreamFormatChanged(yj.g0_2.a_2 eventTime, el.r_2 mediaLoadData) {
    }

    @Override
    public void onDrmKeysLoaded(yj.g0_2.a_2 eventTime) {
    }

    @Override
    public void onDrmKeysRemoved(yj.g0_2.a_2 eventTime) {
    }

    @Override
    public void onDrmKeysRestored(yj.g0_2.a_2 eventTime) {
    }

    @Override
    public void onDrmSessionAcquired(yj.g0_2.a_2 eventTime) {
    }

    @Override
    public void onDrmSessionManagerError(yj.g0_2.a_2 eventTime, Exception error) {
    }

    @Override
    public void onDrmSessionReleased(yj.g0_2.a_2 eventTime) {
    }

    @Override
    public void onDroppedVideoFrames(yj.g0_2.a_2 eventTime, int droppedFrames, long elapsedMs) {
    }

    /**
     * Batched events are ignored as well, so the player object is never read.
     */
    @Override
    public void onEvents(z0_2 player, yj.g0_2.b_2 events) {
    }

    @Override
    public void onIsLoadingChanged(yj.g0_2.a_2 eventTime, boolean isLoading) {
    }

    @Override
    public void onIsPlayingChanged(yj.g0_2.a_2 eventTime, boolean isPlaying) {
    }

    @Override
    public void onLoadCanceled(yj.g0_2.a_2 eventTime, el.o_2 loadEventInfo, el.r_2 mediaLoadData) {
    }

    @Override
    public void onLoadCompleted(yj.g0_2.a_2 eventTime, el.o_2 loadEventInfo, el.r_2 mediaLoadData) {
    }

    @Override
    public void onLoadError(yj.g0_2.a_2 eventTime, el.o_2 loadEventInfo, el.r_2 mediaLoadData, IOException error, boolean wasCanceled) {
    }

    @Override
    public void onLoadStarted(yj.g0_2.a_2 eventTime, el.o_2 loadEventInfo, el.r_2 mediaLoadData) {
    }

    @Override
    public void onLoadingChanged(yj.g0_2.a_2 eventTime, boolean isLoading) {
    }

    @Override
    public void onMediaItemTransition(yj.g0_2.a_2 eventTime, xj.n0_2 mediaItem, int reason) {
    }

    @Override
    public void onMediaMetadataChanged(yj.g0_2.a_2 eventTime, xj.o0_2 mediaMetadata) {
    }

    @Override
    public void onMetadata(yj.g0_2.a_2 eventTime, uk.a_2 metadata) {
    }

    @Override
    public void onPlayWhenReadyChanged(yj.g0_2.a_2 eventTime, boolean playWhenReady, int reason) {
    }

    @Override
    public void onPlaybackParametersChanged(yj.g0_2.a_2 eventTime, x0_2 playbackParameters) {
    }

    @Override
    public void onPlaybackStateChanged(yj.g0_2.a_2 eventTime, int state) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(yj.g0_2.a_2 eventTime, int reason) {
    }

    /**
     * Player errors are neither logged nor forwarded.
     */
    @Override
    public void onPlayerError(yj.g0_2.a_2 eventTime, xj.n_2 error) {
    }

    @Override
    public void onPlayerReleased(yj.g0_2.a_2 eventTime) {
    }

    @Override
    public void onPlayerStateChanged(yj.g0_2.a_2 eventTime, boolean playWhenReady, int state) {
    }

    @Override
    public void onPositionDiscontinuity(yj.g0_2.a_2 eventTime, int reason) {
    }

    @Override
    public void onPositionDiscontinuity(yj.g0_2.a_2 eventTime, z0_2.e_2 oldPosition, z0_2.e_2 newPosition, int reason) {
    }

    @Override
    public void onRepeatModeChanged(yj.g0_2.a_2 eventTime, int repeatMode) {
    }

    @Override
    public void onSeekProcessed(yj.g0_2.a_2 eventTime) {
    }

    @Override
    public void onSeekStarted(yj.g0_2.a_2 eventTime) {
    }

    @Override
    public void onShuffleModeChanged(yj.g0_2.a_2 eventTime, boolean enabled) {
    }

    @Override
    public void onSkipSilenceEnabledChanged(yj.g0_2.a_2 eventTime, boolean enabled) {
    }

    @Override
    public void onStaticMetadataChanged(yj.g0_2.a_2 eventTime, List metadataList) {
    }

    @Override
    public void onSurfaceSizeChanged(yj.g0_2.a_2 eventTime, int width, int height) {
    }

    @Override
    public void onTimelineChanged(yj.g0_2.a_2 eventTime, int reason) {
    }

    /**
     * Track changes are ignored; only onDecoderInputFormatChanged produces a start report.
     */
    @Override
    public void onTracksChanged(yj.g0_2.a_2 eventTime, el.o0_2 track, bm.i_2 trackSelections) {
    }

    @Override
    public void onUpstreamDiscarded(yj.g0_2.a_2 eventTime, el.r_2 mediaLoadData) {
    }

    @Override
    public void onVideoCodecError(yj.g0_2.a_2 eventTime, Exception error) {
    }

    @Override
    public void onVideoDecoderInitialized(yj.g0_2.a_2 eventTime, String decoderName, long durationMs) {
    }

    @Override
    public void onVideoDisabled(yj.g0_2.a_2 eventTime, bk.d_2 counters) {
    }

    @Override
    public void onVideoEnabled(yj.g0_2.a_2 eventTime, bk.d_2 counters) {
    }

    @Override
    public void onVideoFrameProcessingOffset(yj.g0_2.a_2 eventTime, long totalOffsetUs, int frameCount) {
    }

    @Override
    public void onVideoInputFormatChanged(yj.g0_2.a_2 eventTime, xj.i0_2 format, bk.g_2 evaluation) {
    }

    @Override
    public void onVideoSizeChanged(yj.g0_2.a_2 eventTime, gm.u_2 videoSize) {
    }

    @Override
    public void onVideoSizeChanged(yj.g0_2.a_2 eventTime, int width, int height, int rotationDegrees, float pixelRatio) {
    }

    @Override
    public void onVolumeChanged(yj.g0_2.a_2 eventTime, float volume) {
    }

    @Override
    public void onAudioSinkError(yj.g0_2.a_2 eventTime, Exception exception) {
    }

    @Override
    public void onVideoDecoderInitialized(yj.g0_2.a_2 eventTime, String decoderName, long timestampMs, long durationMs) {
    }

    @Override
    public void onAudioDecoderInitialized(yj.g0_2.a_2 eventTime, String decoderName, long timestampMs, long durationMs) {
    }

    @Override
    public void onVideoInputFormatChanged(yj.g0_2.a_2 eventTime, xj.i0_2 format) {
    }

    @Override
    public void onAudioInputFormatChanged(yj.g0_2.a_2 eventTime, xj.i0_2 format) {
    }

    @Override
    public void onAudioDecoderReleased(yj.g0_2.a_2 eventTime, String decoderName) {
    }

    @Override
    public void onVideoDecoderReleased(yj.g0_2.a_2 eventTime, String decoderName) {
    }

    @Override
    public void onDrmSessionAcquired(yj.g0_2.a_2 eventTime, int state) {
    }

    /**
     * The output object and render time are not used. The first frame produces one log line and
     * then an onPlaybackEnded call with this player's index.
     */
    @Override
    public void onRenderedFirstFrame(yj.g0_2.a_2 eventTime, Object output, long renderTimeMs) {
        // Both checks run before logging, so a null eventTime or output throws and nothing reaches
        // the listener.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventTime, "eventTime");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(output, "output");
        AppLogger logger = AppLogger.instance;
        String tag = this.tag;
        logger.getClass();
        AppLogger.log(tag, "onRenderedFirstFrame");

        // This runs after the log line, so the log records the frame even if the receiver throws.
        listener.onPlaybackEnded(playerIndex);
    }

    @Override
    public void onDecoderInputFormatChanged(yj.g0_2.a_2 eventTime, int trackType, xj.i0_2 format) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventTime, "eventTime");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(format, "format");
        AppLogger logger = AppLogger.instance;
        String tag = this.tag;
        // The message is logged for every track type, not only type 2, and includes format.i.
        String message = StringBuilderUtil.newBuilder("onDecoderInputFormatChanged - trackType - ", trackType, ", ").append(Integer.valueOf(format.i)).toString();
        logger.getClass();
        AppLogger.log(tag, message);

        // Only track type 2 reaches onPlaybackStarted; every other type stops after logging.
        if (trackType == 2) {
            PlaybackListener playbackListener = this.listener;
            int index = this.playerIndex;
            String id = format.a;
            // A null format.a is replaced with the string -1, so the receiver never gets a null
            // id.
            if (id == null) {
                id = "-1";
            }
            int bitrate = format.i;
            // eventTime.i goes in as the fourth argument. The whole format object is passed as
            // well, so the receiver can read fields not extracted here.
            int year = eventTime.i;
            playbackListener.onPlaybackStarted(index, id, bitrate, year, format);
        }
    }
}
