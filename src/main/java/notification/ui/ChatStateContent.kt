/*
 * Shows a clickable line of text only while visible holds true; reading both states' values during
 * composition makes any change to them recompose it.
 */
package notification.ui

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

/** The chat state under the profile's header: [text] while [visible]; a tap runs [onClick]. */
@Composable
fun ChatStateContent(visible: MutableState<Boolean>, text: MutableState<String>, onClick: () -> Unit) {
    if (visible.value) Text(AnnotatedString(text.value), modifier = Modifier.clickable { onClick() })
}
