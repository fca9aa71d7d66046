package app.livestream.ui7

import app.livestream8.BattleInvite
import welvenia.WelveNiaViewModel
import live.state.LiveState
import moj.feature.live_stream_presentation.ui.feed.interactive.LiveStreamSheetNavigator
import sheet.ModalSheetState

/**
 * Hides the sheet, runs the navigator's back-navigation callback, then ends
 * the battle for the invite with "OPPONENT" as the source.
 */
suspend fun sendOpponentInviteCoroutine(
    sheetState: ModalSheetState,
    navigator: LiveStreamSheetNavigator,
    live: LiveState.Live?,
    inviteInfo: BattleInvite,
    viewModel: WelveNiaViewModel
) {
    sheetState.hide()
    navigator.navigateBackIfNotLiveScreen.invoke()
    // A null live gives an empty id, and the battle end is still requested.
    val liveStreamId = live?.liveStreamId ?: ""
    // Called directly rather than through CoroutineLauncher. Runs only after hide and navigation
    // return.
    viewModel.endBattle(
        inviteInfo.id,
        liveStreamId,
        "OPPONENT",
        inviteInfo.senderId,
        inviteInfo.inviteMode,
        false
    )
}
