/*
 * Each call wraps the view-model supplier in a ThrottledInteractiveAction and passes it to the
 * throttler's default throttling.
 */
package app.live.controls

import moj.feature.live_stream_presentation.ui.feed.interactive.LiveStreamInteractiveViewModel
import app.ui.common2.Throttler

class InvokeActionOnClick(
    val throttler: Throttler,
    val viewModel: () -> LiveStreamInteractiveViewModel,
) : () -> Unit {
    override fun invoke() {
        // The supplier is handed on without being called.
        throttler.throttleWithDefault(ThrottledInteractiveAction(viewModel))
    }
}
