package app.camera.editor

import app.util7.recordException2
import `in`.calvirio.camera.editor.main.VideoEditorContainerViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * This is a class that specifies an action to check if the user is logged in using coroutines.
 *
 * It requires coroutineScope and VideoEditorContainerViewModel to be initialized with.
 *
 * @param coroutineScope The coroutine scope against which failures are recorded.
 * @param viewModel The view model holding the auth manager.
 */
class CheckUserLoggedInAction(
    private val coroutineScope: CoroutineScope,
    private val viewModel: VideoEditorContainerViewModel
) {

    /**
     * Runs the action to check if the user is logged in.
     *
     * @return Boolean True if the user is verified, false otherwise or on failure.
     */
    suspend operator fun invoke(): Boolean {
        // Any Exception from getUser is recorded on the scope and reported as not logged in, so
        // this never throws one.
        return try {
            val user = viewModel.authManager.getUser()
            user.isVerified()
        } catch (e: Exception) {
            coroutineScope.recordException2(e, false)
            false
        }
    }
}
