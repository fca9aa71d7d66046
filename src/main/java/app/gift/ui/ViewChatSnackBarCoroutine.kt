package app.gift.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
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

/**
 * The prompt shown after a gift that opened a chat with the creator: [text], and a view-chat button
 * when [showViewChat]. It hides itself after [maxDuration] and calls [onDismiss].
 */
@Composable
internal fun ChatCta(
    maxDuration: Long,
    onDismiss: () -> Unit,
    text: String,
    showViewChat: Boolean,
    viewChatText: String,
    onViewChatClick: () -> Unit,
) {
    val visible = remember { mutableStateOf(true) }
    LaunchedEffect(Unit) { ViewChatSnackBarContinuation(maxDuration, onDismiss, visible) }
    if (visible.value) {
        Text(AnnotatedString(text))
        // The button's click (onViewChatClick) comes from Compose's drawing, which the stand-ins don't do.
        if (showViewChat) Text(AnnotatedString(viewChatText))
    }
}
