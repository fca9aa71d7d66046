/*
 * Each call reads the view model from the supplier, then launches MarkVGOnboardingDoneCoroutine on
 * it through launchWithMainDispatcher with error toasts enabled.
 */
package app.live.controls

import launcher.launchWithMainDispatcher
import moj.feature.live_stream_presentation.ui.feed.interactive.LiveStreamInteractiveViewModel
import moj.feature.live_stream_presentation.ui.feed.interactive.MarkVGOnboardingDoneCoroutine

class ShowInteractiveSheetAction(
    val viewModel: () -> LiveStreamInteractiveViewModel,
) : () -> Unit {
    override fun invoke() {
        // The supplier is read once, so the launcher and the coroutine share one instance.
        val vm = viewModel()
        vm.launchWithMainDispatcher(showErrorToast = true, MarkVGOnboardingDoneCoroutine(null, vm))
    }
}
