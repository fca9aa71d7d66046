/*
 * Closes the sheet, goes back, then gathers the co-host count, stream id and profile URL and
 * passes them with the opponent's stream to a launched InviteCreatorCtaClick.
 */
package app.livestream.ui7

import `in`.calvirio.livestream.data.entity.ActiveLiveStream
import welvenia.WelveNiaViewModel
import welvenia.InviteCreatorCtaClick
import launcher.CoroutineLauncher
import live.state.LiveState
import moj.feature.live_stream_presentation.ui.feed.interactive.LiveStreamInteractiveViewModel
import moj.feature.live_stream_presentation.ui.feed.interactive.LiveStreamSheetNavigator
import sheet.ModalSheetState

/**
 * Hides the sheet, runs the navigator's back-navigation callback, then
 * launches InviteCreatorCtaClick for the opponent's live stream with the
 * logged-in user's profile URL (empty when unknown).
 */
suspend fun sendOpponentStreamCoroutine(
    sheetState: ModalSheetState,
    navigator: LiveStreamSheetNavigator,
    live: LiveState.Live?,
    viewModel: WelveNiaViewModel,
    opponentLiveStream: ActiveLiveStream,
    interactiveViewModel: LiveStreamInteractiveViewModel
) {
    // Hiding suspends, so the back callback runs only after hide returns.
    sheetState.hide()
    navigator.navigateBackIfNotLiveScreen.invoke()
    // Falls back to 1 when the live state, its entity or its member list is null; an empty list
    // gives 0.
    val coHostCount = live?.liveStreamEntity?.members?.size ?: 1
    // A null live state yields an empty id.
    val liveStreamId = live?.liveStreamId ?: ""
    val loggedInUser = interactiveViewModel.currentUser()
    // A null user, public info or profile URL all become an empty string.
    val profileUrl = loggedInUser?.publicInfo?.profileUrl ?: ""
    CoroutineLauncher.launch(
        viewModel,
        true,
        InviteCreatorCtaClick(
            coHostCount,
            opponentLiveStream,
            liveStreamId,
            profileUrl,
            null,
            viewModel
        )
    )
}
