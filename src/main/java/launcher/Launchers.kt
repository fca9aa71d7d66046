/*
 * Launches the block in the view model's scope on the main dispatcher, so clearing the view model
 * cancels it. Any uncaught failure reaches the handler, which always logs it and, only when asked,
 * posts a generic error message action. The returned Job lets the caller cancel the work earlier.
 */
package launcher

import androidx.lifecycle.viewModelScope
import app.livestream.viewmodel.LiveStreamAction
import app.util2.AppLogger
import app.util2.ErrorMessage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moj.feature.live_stream_presentation.ui.feed.interactive.LiveStreamInteractiveViewModel

/** Runs [block] on the main thread; a failure is logged and, with [showErrorToast], shown to the user. */
fun LiveStreamInteractiveViewModel.launchWithMainDispatcher(
    showErrorToast: Boolean,
    block: suspend CoroutineScope.() -> Unit,
): Job = viewModelScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, error ->
    AppLogger.logException(error)
    if (showErrorToast) postAction(LiveStreamAction.ShowErrorMessage(ErrorMessage.ResourceUiText(`in`.calvirio.sharechat.R.string.oopserror)))
}, block = block)
