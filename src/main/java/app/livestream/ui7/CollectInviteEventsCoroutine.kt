package app.livestream.ui7

import android.content.Context
import app.core.util.TextUrlUtils
import app.livestream.viewmodel.LiveStreamAction
import moj.feature.live_stream_presentation.ui.feed.interactive.LiveStreamInteractiveViewModel

/**
 * Collects the presenter's actions and, for ShowErrorMessage, shows the
 * message text resolved with [context].
 */
suspend fun collectInviteEventsCoroutine(
    presenter: LiveStreamInteractiveViewModel,
    context: Context
) {
    // collect suspends until the flow completes or the caller is cancelled.
    presenter.liveStreamActions().collect { action: LiveStreamAction? ->
        if (action is LiveStreamAction.ShowErrorMessage) {
            // Null and every other action type are ignored.
            TextUrlUtils.showToast(action.message.getMessage(context), context)
        }
    }
}
