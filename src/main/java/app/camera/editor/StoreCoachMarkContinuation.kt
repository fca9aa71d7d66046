/*
 * Records in preferences that the editor coach mark has been shown.
 */
package app.camera.editor

import `in`.calvirio.camera.editor.main.VideoEditorContainerViewModel

suspend fun storeCoachMarkContinuation(viewModel: VideoEditorContainerViewModel) =
	viewModel.prefs.storeIsEditorCoachMarkShown(true)
