/*
 * Sets up a preloaded interactive stream before it starts playing. It works out whether the
 * logged-in user is a participant and records the server playback in the session. It then picks a
 * playback from the RTC config, whether the RTC module is installed, the required-RTC flag and the
 * lens preference. If no playback can be chosen it returns at once, so neither analytics call
 * runs. Otherwise it tracks playback, moves non-participants to a Preloaded state and reports the
 * load.
 */
package moj.feature.live_stream_presentation.ui.feed.interactive

import app.livestream.feed.SwipeDirection
import live.state.LiveState
import live.state.LiveStreamState
import app.livestream8.InteractiveItemInfo
import app.livestream8.LiveStreamMetadata
import app.livestream8.StreamConfig
import mvi.IntentScope
import mvi.reduce
import playback.LiveImage
import session.LiveStreamSession
import app.livestream.model3.LiveStreamType

suspend fun IntentScope<LiveStreamState, *>.setPreloadedDataSuspend(
    viewModel: LiveStreamViewModel,
    liveStreamData: InteractiveItemInfo,
    sourceType: SwipeDirection?,
    lastItemType: Int?,
    livestreamId: String,
    isPrivate: Boolean
) {
    val currentUser = viewModel.fetchLoggedInUser()
    // With no logged-in user the id is empty, so isHost holds only if a participant has an empty
    // memberId.
    val userId = currentUser?.userId.orEmpty()
    val isHost = liveStreamData.participants.any { it.memberId == userId }
    // This runs before any early return, so the session is updated even when no playback is
    // chosen.
    LiveStreamSession.getInstance().currentPlayback = liveStreamData.playbackInfo.playback.toString()

    val preferredPlaybackType = viewModel.liveDefaultPlaybackTypeUseCase.getDefaultPlaybackType()
    val shouldPlayLens = if (preferredPlaybackType == null) {
        false
    } else {
        preferredPlaybackType.playback is LiveImage.Lens
    }
    val rtcConfigInfo =
        liveStreamData.playbackInfo.supportedPlaybacks.filterIsInstance<StreamConfig.RtcConfig>()
            .firstOrNull()
    // True only if an RtcConfig exists and its playback class has a module entry that reports
    // installed. A missing entry counts as not installed.
    val rtcDynamicFeatureInstallStatus =
        rtcConfigInfo?.let { viewModel.playbackModules[it.rtcPlayback.javaClass]?.isInstalled() == true } ?: false
    // Example: the module is installed and RTC is not required, the server playback is Lens and
    // the user prefers something else, so the first RtcConfig's rtcPlayback is used. With no
    // module and RTC required the result is null and the function returns. With no module and RTC
    // not required it falls back to Lens.
    val playbackType = when {
        // Rtc module installed and rtc playback required
        rtcDynamicFeatureInstallStatus && viewModel.isRtcPlaybackRequired -> {
            liveStreamData.playbackInfo.supportedPlaybacks.filterIsInstance<StreamConfig.RtcConfig>()
                .firstOrNull()?.rtcPlayback
                ?: liveStreamData.playbackInfo.playback
        }

        rtcDynamicFeatureInstallStatus -> {
            if (shouldPlayLens || liveStreamData.playbackInfo.playback !is LiveImage.Lens) {
                liveStreamData.playbackInfo.playback
            } else {
                liveStreamData.playbackInfo.supportedPlaybacks.filterIsInstance<StreamConfig.RtcConfig>()
                    .firstOrNull()?.rtcPlayback ?: liveStreamData.playbackInfo.playback
            }
        }

        // Rtc module not installed
        !rtcDynamicFeatureInstallStatus && viewModel.isRtcPlaybackRequired -> null

        else -> LiveImage.Lens
    } ?: return
    // Example: the module is installed and the preferred type is Lens, so this is true; installed
    // with another preference gives false.
    val playLens = !rtcDynamicFeatureInstallStatus || shouldPlayLens

    val liveStreamMetadata =
        LiveStreamMetadata.withPlayback(liveStreamData.playbackInfo, playbackType)

    // Calling analytics
    viewModel.liveStreamAnalyticsManager.trackPlayback(
        LiveStreamType.INTERACTIVE,
        liveStreamMetadata.playback.toString()
    )

    // Participants keep their current liveState and skip the Preloaded step.
    if (isHost.not()) {
        reduce {
            // markPreloaded runs inside the reducer, so it happens only when this state update is
            // applied.
            viewModel.markPreloaded(livestreamId)
            state.copy(
                liveState = LiveState.Preloaded(
                    livestreamId = livestreamId,
                    streamType = LiveStreamType.INTERACTIVE,
                    likes = liveStreamData.likes,
                    views = liveStreamData.totalViewerCount,
                    viewerCount = liveStreamData.viewerCount,
                    channelName = liveStreamData.title,
                    // The stream's host is its first participant.
                    streamerId = liveStreamData.participants.firstOrNull()?.memberId.orEmpty(),
                    members = liveStreamData.participants,
                    liveStreamMetadata = liveStreamMetadata,
                    commentInfoText = liveStreamData.commentInfoTexts,
                    playLens,
                    isPrivate
                ),
                errorState = null
            )
        }
    }
    // Reports the server playback, not the chosen one, and runs for participants too.
    viewModel.trackLiveStreamLoaded(
        lastItemType,
        viewModel.referrer,
        sourceType?.toString().orEmpty(),
        viewModel.entryPoint,
        viewModel.feedType,
        liveStreamData.playbackInfo.playback.toString(),
        "preloaded",
    )
}
