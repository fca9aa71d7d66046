/*
 * Resumes an editor event that was waiting on login, acting only when the state is Verified. A
 * SaveDraft event loads the draft on the IO scheduler, restores it into the view model and logs
 * the load time. A CheckUserLoggedIn event sends a StoryLogin navigation action. After that, for
 * any state, the view model's login job is cancelled and cleared.
 */
package app.camera.editor

import `in`.calvirio.camera.editor.main.VideoEditorContainerViewModel
import app.compose.draft.PostDraft
import app.logging.recordException
import app.navigation.EditorEvent
import app.navigation.NavigationAction
import kotlinx.coroutines.withContext
import moj.core.auth.model.LoginState

suspend fun loginStateContinuation(
	viewModel: VideoEditorContainerViewModel,
	pendingAction: EditorEvent,
	loginState: LoginState
) {
	val draftStartTime: Long
	if (loginState is LoginState.Verified) {
		when (pendingAction) {
			is EditorEvent.SaveDraft -> {
				draftStartTime = System.currentTimeMillis()
				try {
					// WelveNiaState is passed as the block run on the IO context. A result that is
					// not a PostDraft makes the cast throw, and the catch below handles it.
					val safeDraft2 = withContext(
						viewModel.schedulerProvider.io(),
						WelveNiaState(viewModel, pendingAction)
					) as PostDraft
					viewModel.restoreDraft(safeDraft2, pendingAction.draftId, pendingAction.videoDraftParams)
					// Measured from before the load, so the logged time covers both loading and
					// restoring.
					val elapsedTime = System.currentTimeMillis() - draftStartTime
					viewModel.dependencyBridge.logDraftLoadTime(elapsedTime, "video editor")
				} catch (e: Exception) {
					// On any failure the editor receives Finished and then Cancelled, in that
					// order, before the exception is recorded.
					viewModel.actionChannel.send(NavigationAction.Finished)
					viewModel.actionChannel.send(NavigationAction.Cancelled)
					recordException(viewModel, e, true)
				}
			}

			is EditorEvent.CheckUserLoggedIn -> viewModel.actionChannel.send(
				NavigationAction.StoryLogin(
					pendingAction.videoUrl,
					pendingAction.videoDraftId,
					pendingAction.hasVoiceover,
					pendingAction.audioId,
					pendingAction.audioTrimStartTime
				)
			)

			else -> Unit
		}
	}
	// Runs for verified and unverified states alike, so the stored job never outlives this call.
	val loginJob = viewModel.loginJob
	loginJob?.cancel(null)
	viewModel.loginJob = null
}
