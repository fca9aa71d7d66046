/*
 * On a collaboration click, posts the exit dialog side effect, then logs a collaboration click
 * event with the draft's prePostId.
 */
package app.creation.compose2

import `in`.calvirio.sharechat.creation.vm.ComposeViewModel
import compose.ComposeSideEffect.ShowComposeExitDialog
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

fun ComposeViewModel.onCollaborationClicked() {
    intent {
    postSideEffect(ShowComposeExitDialog)
        analyticsEventsUtil.trackCollaborationClickedEvent(draft.prePostId)
    }
}
