/*
 * Deletes the given draft ids by running DeleteDraftsJob against the view model's compose
 * repository, on the repository scheduler's io context.
 */
package app.creation.drafts

import app.compose.drafts.DeleteDraftsJob
import `in`.calvirio.sharechat.creation.drafts.ComposeDraftViewModel
import kotlinx.coroutines.withContext

class DeleteDraftsCoroutine(
    private val viewModel: ComposeDraftViewModel,
    private val draftIds: List<Long>
) {
    suspend fun invoke() {
        withContext(viewModel.composeRepository.schedulerProvider.io()) {
            DeleteDraftsJob(repository = viewModel.composeRepository, draftIds = draftIds).invoke()
        }
    }

}
