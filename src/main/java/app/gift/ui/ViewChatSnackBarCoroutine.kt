package app.gift.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun ViewChatSnackBarContinuation(
    maxDuration: Long,
    onDismiss: () -> Unit,
    visible: MutableState<Boolean>
) {

    // Hide the snack bar after maxDuration unless it was already dismissed
    delay(maxDuration)
    // Checked after the delay so that an earlier dismissal does not fire onDismiss a second time.
    if (visible.value) {
        visible.value = false
        onDismiss()
    }
}
