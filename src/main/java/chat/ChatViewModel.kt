/*
 * Lets the profile stop the chat view model's running coroutines on request.
 */
package chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancelChildren

/** The chat state the profile shows; [onCancel] stops the work it has running. */
class ChatViewModel : ViewModel() {
    fun onCancel() {
        // cancelChildren cancels the running jobs but not the scope's own job, so the view model
        // can still launch new work afterwards.
        viewModelScope.coroutineContext.cancelChildren()
    }
}
