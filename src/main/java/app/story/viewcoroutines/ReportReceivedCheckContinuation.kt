/*
 * Posts a ReportReceived side effect carrying the given bundle to the story viewer's store. It
 * changes no state and only sends that one event.
 */
package app.story.viewcoroutines

import android.os.Bundle
import app.story.StoryAction
import app.story.StoryViewState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/** Tells the screen that the report of the post in [args] was taken. */
class ReportReceivedCheckContinuation(private val args: Bundle) {
    suspend fun invoke(store: SimpleSyntax<StoryViewState, StoryAction>) {
        store.postSideEffect(StoryAction.ReportReceived(args))
    }
}
