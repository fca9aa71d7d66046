package app.camera.editor

import `in`.calvirio.camera.editor.main.VideoEditorContainerViewModel

/**
 * Action to notify the viewModel to clean up any resources or data used by the editor.
 */
class CleanEditorAction(private val viewModel: VideoEditorContainerViewModel) {

    /**
     * All cleanup is delegated to editorHelper; this holds no state itself.
     */
    suspend operator fun invoke() {
        viewModel.editorHelper.clean()
    }
}
