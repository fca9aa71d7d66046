/*
 * A suspend function object, run with a coroutine scope, that returns the draft to save. It fills
 * only the fields that are still null on that draft.
 */
package app.camera.editor

import android.net.Uri
import app.compose.draft.PostDraft
import app.navigation.EditorEvent
import app.video3.VideoEditingDetailsModel
import `in`.calvirio.camera.editor.main.VideoEditorContainerViewModel
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Loads the draft a save goes into: the saved one ([EditorEvent.SaveDraft.draftId]), else the one the
 * editor was opened with, else a new one for the edit's first clip with the camera's audio.
 */
class WelveNiaState(
    private val viewModel: VideoEditorContainerViewModel,
    private val pendingAction: EditorEvent.SaveDraft,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // -1 means no saved draft. A missing row also gives null, and the code falls back to the
        // next source.
        val saved = pendingAction.draftId.takeIf { it != -1L }
            ?.let { viewModel.composeRepository.appDatabase.getComposeDraftDao().getComposeEntity(it) }
            ?.let { viewModel.gson.fromJson(it.composeDraft, PostDraft::class.java) }
        val draft = saved ?: pendingAction.editorInput?.draft ?: PostDraft()
        if (draft.mediaUri == null) {
            val edit = pendingAction.videoDraftParams.draftedString
                ?.let { viewModel.gson.fromJson(it, VideoEditingDetailsModel::class.java) }
            edit?.videoSegments?.firstOrNull()?.let { draft.mediaUri = Uri.fromFile(File(Uri.parse(it.url).path ?: it.url)) }
        }
        // An audio id already on the draft is kept; the compose input's id only fills a null.
        if (draft.audioId == null) draft.audioId = pendingAction.composeInput?.audioId
        return draft
    }
}
