/*
 * Sends lens analytics. A duration event goes out only when the participant role is Host or
 * CoHost. Its stage is PRE_GO_LIVE unless liveState is Live or Starting. A lens-applied event is
 * always sent, built from state.lensState.
 */
package moj.feature.live_stream_presentation.ui.feed.interactive

import app.livestream.analytics.LiveStage
import live.state.LiveState
import live.state.LiveStreamState
import app.livestream8.ParticipantRole
import mvi.IntentScope

suspend fun IntentScope<LiveStreamState, *>.trackLensDurationSuspend(
    viewModel: LiveStreamViewModel,
    duration: Int,
    lensId: String,
    lensName: String,
    filterResourceName: String,
    filterSessionId: String
) {
    if (viewModel.getParticipantRole() is ParticipantRole.Host || viewModel.getParticipantRole() is ParticipantRole.CoHostRole) {
        viewModel.liveStreamAnalyticsManager.trackLensDuration(
            duration,
            System.currentTimeMillis(),
            lensId,
            lensName,
            filterResourceName,
            filterSessionId,
            viewModel.getParticipantRole().getLabel(),
            if (state.liveState !is LiveState.Live && state.liveState !is LiveState.Starting) LiveStage.PRE_GO_LIVE else LiveStage.LIVE
        )
    }
    // Fields come from state.lensState, not from the lensId or lensName arguments.
    viewModel.liveStreamAnalyticsManager.trackLensApplied(
        System.currentTimeMillis(),
        state.lensState.lensName,
        state.lensState.lensId,
        state.lensState.resourceName,
        state.lensState.sessionId.toString(),
        state.lensState.position
    )
}
