/*
 * Sends one compose thumbnail update event, carrying the given Long and thumbnail path, to the
 * editor communication event channel.
 */
package app.camera.editor

import app.communication.EditorCommunicationEvent
import `in`.calvirio.camera.editor.main.VideoEditorContainerViewModel

suspend fun updateThumbContinuation(
	viewModel: VideoEditorContainerViewModel,
	withThumbUpdate: Long,
	thumbPath: String
) = viewModel.videoEditorCommunicationUtil.eventChannel.emit(
	EditorCommunicationEvent.UpdateComposeThumb(
		withThumbUpdate,
		thumbPath
	)
)
