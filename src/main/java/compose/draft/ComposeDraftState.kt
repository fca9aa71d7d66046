/*
 * Holds the drafts screen's list, which is empty until set, and the effects it emits: toggling the
 * progress bar, or opening a draft in camera or editor with an optional tag.
 */
package compose.draft

import app.compose.draft.ComposeDraftOpenModel
import app.compose.draft.ComposeVideoDraft

/** The drafts screen's list. */
data class ComposeDraftState(val drafts: List<ComposeVideoDraft> = emptyList())

/** What the drafts screen shows or does next. */
sealed class ComposeEffect {
    data class ProgressBarChange(val show: Boolean) : ComposeEffect()
    data class StartCameraOrEdit(val openRequest: ComposeDraftOpenModel, val draftTagToAdd: String?) : ComposeEffect()
}
