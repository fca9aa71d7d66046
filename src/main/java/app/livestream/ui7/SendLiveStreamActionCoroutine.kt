/*
 * Suspends until the sheet's hide call returns, then runs the back callback and starts the status
 * action through CoroutineLauncher with the view model as its first argument.
 */
package app.livestream.ui7

import welvenia.WelveNiaViewModel
import welvenia.InviteStatusAction
import launcher.CoroutineLauncher
import moj.feature.live_stream_presentation.ui.feed.interactive.LiveStreamInteractiveViewModel
import moj.feature.live_stream_presentation.ui.feed.interactive.LiveStreamSheetNavigator
import sheet.ModalSheetState

/**
 * Hides the sheet, runs the navigator's back-navigation callback, then
 * launches InviteStatusAction(action, liveStreamId) on the view model.
 */
suspend fun sendLiveStreamActionCoroutine(
    sheetState: ModalSheetState,
    navigator: LiveStreamSheetNavigator,
    viewModel: WelveNiaViewModel,
    action: String,
    presenter: LiveStreamInteractiveViewModel
) {
    // hide() suspends, so navigation back runs only after the sheet hide call returns.
    sheetState.hide()
    navigator.navigateBackIfNotLiveScreen.invoke()
    // The id comes from the presenter, so no empty-string fallback applies here.
    val liveStreamId = presenter.liveStreamId
    CoroutineLauncher.launch(
        viewModel,
        true,
        InviteStatusAction(action, liveStreamId, null, viewModel)
    )
}
