package app.livestream.ui7

import app.livestream8.BattleInvite
import welvenia.CheckCoHostsAndProceedCoroutine
import welvenia.WelveNiaViewModel
import launcher.CoroutineLauncher
import live.state.LiveState
import moj.feature.live_stream_presentation.ui.feed.interactive.LiveStreamSheetNavigator
import sheet.ModalSheetState

/**
 * Hides the sheet, runs the navigator's back-navigation callback, then
 * launches CheckCoHostsAndProceedCoroutine on the view model. The member
 * count falls back to 1 when the live stream or its members are missing.
 */
suspend fun sendInviteCoroutine(
    sheetState: ModalSheetState,
    navigator: LiveStreamSheetNavigator,
    viewModel: WelveNiaViewModel,
    live: LiveState.Live?,
    inviteInfo: BattleInvite
) {
    // Hides and navigates back before the launch. If either throws, no invite is sent.
    sheetState.hide()
    navigator.navigateBackIfNotLiveScreen.invoke()
    // A null live gives an empty id instead of stopping the invite.
    val liveStreamId = live?.liveStreamId ?: ""
    val inviteId = inviteInfo.id
    // For example, 3 members give 3. A null live or members list gives 1, but an empty list gives
    // 0.
    val coHostCount = live?.liveStreamEntity?.members?.size ?: 1
    CoroutineLauncher.launch(
        viewModel,
        true,
        CheckCoHostsAndProceedCoroutine(
            coHostCount,
            inviteInfo.handle,
            inviteInfo.senderId,
            viewModel,
            liveStreamId,
            inviteId,
            inviteInfo.inviteMode,
            null
        )
    )
}
