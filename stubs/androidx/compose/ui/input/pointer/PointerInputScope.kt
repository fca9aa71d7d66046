// Stand-in: Compose UI's pointer input scope (Compose is not served here); the pointer's changes
// come through a channel, which closes when the pointer input ends.
package androidx.compose.ui.input.pointer

import app.coroutines.ChannelSelectResult
import kotlinx.coroutines.channels.ReceiveChannel

interface PointerInputScope {
    /**
     * Compose's scope has no such channel; its events are read inside awaitPointerEventScope.
     */
    val pointerEvents: ReceiveChannel<ChannelSelectResult>
}
