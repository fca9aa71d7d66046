package app.camera.editor

import android.net.Uri
import app.util7.isContentUri
import `in`.calvirio.camera.editor.main.VideoEditorContainerViewModel
import java.io.File

/**
 * This is a class that provides an action to check and save a file from a given Uri or path.
 *
 * @param videoPathOrUri The video path or Uri to check and save.
 * @param viewModel The view model that handles the file logic.
 */
class CheckAndSaveFileAction(private val videoPathOrUri: String, private val viewModel : VideoEditorContainerViewModel) {

    /**
     * Runs the action to check and save the file.
     *
     * @return File The checked and saved file.
     */
    suspend operator fun invoke(): File {
        // Only an explicit false is read as a plain path. True or an undetermined result goes
        // through the view model.
        return if (videoPathOrUri.isContentUri != false) {
            viewModel.updateLanguage(videoPathOrUri)
        } else {
            File(Uri.parse(videoPathOrUri).path ?: videoPathOrUri)
        }
    }
}
