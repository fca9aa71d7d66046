/*
 * Loads camera compose drafts from the database and parses each stored JSON into a PostDraft. It
 * keeps only drafts whose media file exists and, when asked, drops duet drafts. The resulting list
 * is then published to the view model's draft state.
 */
package app.creation.drafts

import app.compose.draft.ComposeVideoDraft
import app.compose.draft.PostDraft
import compose.draft.ComposeDraftState
import `in`.calvirio.sharechat.creation.drafts.ComposeDraftViewModel
import java.io.File
import sharechat.library.cvo.ComposeEntity

class FetchDraftsCoroutine(
    private val viewModel: ComposeDraftViewModel,
    private val filterEnabled: Boolean
) {
    suspend fun invoke() {
        // A failing database query becomes an empty list, so the state is still published, just
        // with no drafts.
        runCatching {
            viewModel.composeRepository.appDatabase.getComposeDraftDao()
                .getCameraComposeDrafts()
        }.getOrDefault(emptyList<ComposeEntity>())
            .mapNotNull {
                val composeDraft = viewModel.gson.fromJson(it.composeDraft, PostDraft::class.java)
                // Drafts whose media file is missing are skipped
                val path = composeDraft.mediaUri?.path
                if (path != null && File(path).exists()) {
                    ComposeVideoDraft(it.id, composeDraft)
                } else {
                    null
                }
            }
            .let { drafts ->
                if (filterEnabled) {
                    // With filtering on, only drafts with no duet author id are kept.
                    drafts.filter { it.composeDraft.authorIdOfDuet == null }
                } else {
                    drafts
                }

            }
            .toList()
            .let {
                viewModel.draftListState.value = ComposeDraftState(drafts = it)
            }
    }

}
