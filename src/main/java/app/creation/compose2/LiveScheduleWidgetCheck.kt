/*
 * Posts SetLiveScheduleWidget with the draft's live schedule params, only when those params exist
 * and carry a non-null scheduleId.
 */
package app.creation.compose2

import `in`.calvirio.sharechat.creation.vm.ComposeViewModel
import compose.ComposeSideEffect.SetLiveScheduleWidget
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

fun ComposeViewModel.checkForLiveScheduleWidget() {
    intent {
    draft.liveScheduleWidgetParams?.takeIf { it.scheduleId != null }?.let {
        postSideEffect(SetLiveScheduleWidget(it))
    }
    }
}
