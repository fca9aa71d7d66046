/*
 * A no-argument function: each call resolves the view model through the provider and then posts
 * OpenInteractiveSheet, so the instance current at click time receives it.
 */
package app.live.controls

import app.livestream.viewmodel.LiveStreamAction
import moj.feature.live_stream_presentation.ui.feed.interactive.LiveStreamInteractiveViewModel

/** The interactive button's click, once let through: opens the interactive sheet. */
class ThrottledInteractiveAction(val viewModel: () -> LiveStreamInteractiveViewModel) : () -> Unit {
    override fun invoke() = viewModel().postAction(LiveStreamAction.OpenInteractiveSheet)
}
