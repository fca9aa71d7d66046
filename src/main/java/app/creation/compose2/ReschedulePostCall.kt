/*
 * Reschedules the draft's post and reports the outcome as side effects. It logs the widget click
 * and calls the repository outside any intent. It then maps the ApiResult inside an
 * idling-registered intent. Success finishes compose and logs analytics. A 412 failure shows the
 * server's message, and Loading shows a no-connection toast. Every other outcome shows a
 * reschedule-failed toast.
 */
package app.creation.compose2

import compose.ComposeSideEffect.FinishCompose
import compose.ComposeSideEffect.ShowToast
import compose.ComposeSideEffect.ShowToastBasedOnPostUploadStatus
import app.network3.ApiResult
import app.schedulepost.PostScheduleError
import `in`.calvirio.sharechat.creation.vm.ComposeViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

suspend fun ComposeViewModel.sendSchedulePostRescheduleCall() {
    sendScheduledWidgetClicked(draft.prePostId, "post_detail_screen", "widget_clicked", "Reschedule")
        // The local copy keeps the request and the analytics reading one draft reference.
        val draft = draft
        // The result is null when the draft has no contentId, and the null falls to the else
        // branch.
        val result = draft.contentId?.let { contentId ->
            postRepository.reschedulePost(contentId, draft.scheduleTime, draft)
        }
        intent(registerIdling = true) {
            when (result) {
                is ApiResult.Error -> postSideEffect(ShowToastBasedOnPostUploadStatus(PostScheduleError.RE_SCHEDULE_FAILED))
                is ApiResult.Failure -> {
                    // On a 412, the toast text is the message from the body when it is a
                    // ScheduleResponse.
                    if (result.code == 412) {
                        postSideEffect(ShowToast((result.errorBody as? app.schedulepost.ScheduleResponse)?.message.orEmpty()))
                    } else postSideEffect(ShowToastBasedOnPostUploadStatus(PostScheduleError.RE_SCHEDULE_FAILED))
                }

                is ApiResult.Loading -> postSideEffect(ShowToastBasedOnPostUploadStatus(PostScheduleError.NO_INTERNET_CONNECTION))
                is ApiResult.Success -> {
                    // The compose screen finishes before the scheduled post is tracked with count
                    // 1.
                    postSideEffect(FinishCompose(true))
                    analyticsEventsUtil.trackScheduledPost(1, draft.prePostId, draft.scheduleTime.toString())
                }
                // No content id (null result) or any other result counts as a failed reschedule
                else -> postSideEffect(ShowToastBasedOnPostUploadStatus(PostScheduleError.RE_SCHEDULE_FAILED))
            }
        }
}
