/*
 * Lists the one-time requests the post composer sends its screen: an exit dialog, a live-schedule
 * widget, finishing with its outcome, and toasts that are either plain or chosen from a scheduling
 * error.
 */
package compose

import app.schedulepost.LiveScheduleWidgetParams
import app.schedulepost.PostScheduleError

/** What the post composer asks its screen to do once. */
sealed class ComposeSideEffect {
    object ShowComposeExitDialog : ComposeSideEffect()
    data class SetLiveScheduleWidget(val params: LiveScheduleWidgetParams) : ComposeSideEffect()
    data class FinishCompose(val success: Boolean) : ComposeSideEffect()
    data class ShowToast(val message: String) : ComposeSideEffect()
    data class ShowToastBasedOnPostUploadStatus(val error: PostScheduleError) : ComposeSideEffect()
}
