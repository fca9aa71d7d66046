package app.livestream.ui7

import moj.feature.live_stream_presentation.ui.feed.interactive.LiveStreamSheetNavigator
import sheet.ModalSheetState

/**
 * Hides the sheet, then runs the navigator's back-navigation callback.
 */
suspend fun acknowledgeActionCoroutine(sheetState: ModalSheetState, navigator: LiveStreamSheetNavigator) {
    // Back navigation runs only after hide returns without throwing.
    sheetState.hide()
    navigator.navigateBackIfNotLiveScreen.invoke()
}
