/*
 * Handles a draft choice by showing a progress bar, building an open request on the io context,
 * and then emitting effects on screenState. When a request is built, the progress bar is hidden
 * and a StartCameraOrEdit effect follows. Otherwise, only the progress bar is hidden.
 */
package app.creation.drafts

import app.compose.draft.PostDraft
import compose.draft.ComposeEffect
import `in`.calvirio.sharechat.creation.drafts.ComposeDraftViewModel
import kotlinx.coroutines.withContext

class SelectDraftCoroutine(
    private val viewModel: ComposeDraftViewModel,
    private val draft: PostDraft,
    private val entityId: Long,
) {
    suspend fun invoke() {
        viewModel.screenState.value = ComposeEffect.ProgressBarChange(true)
        withContext(viewModel.composeDraftUtility.schedulerProvider.io()) {
            ModelDetailsLoader(
                draft = draft,
                draftUtility = viewModel.composeDraftUtility,
                context = viewModel.context,
                entityId = entityId,
            ).invoke()
        }?.let { openRequest ->
            viewModel.screenState.value = ComposeEffect.ProgressBarChange(false)
            // The effect carries the repository's lastDraftTag as it stands at this moment,
            // together with the loaded open request.
            viewModel.screenState.value = ComposeEffect.StartCameraOrEdit(
                openRequest = openRequest,
                draftTagToAdd = viewModel.composeRepository.lastDraftTag,
            )
        } ?: run {
            // A null loader result only hides the progress bar, and no navigation effect is
            // emitted.
            viewModel.screenState.value = ComposeEffect.ProgressBarChange(false)
        }
    }
}
