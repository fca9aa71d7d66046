/*
 * Deletes all the given drafts with a single DAO call; as a suspend function, the caller chooses
 * the dispatcher.
 */
package app.compose.drafts

import `in`.calvirio.sharechat.creation.service.ComposeRepository

/** Deletes the drafts [draftIds] from the compose table. */
class DeleteDraftsJob(private val repository: ComposeRepository, private val draftIds: List<Long>) {
    suspend fun invoke() = repository.appDatabase.getComposeDraftDao().deleteComposeDraftsById(draftIds)
}
