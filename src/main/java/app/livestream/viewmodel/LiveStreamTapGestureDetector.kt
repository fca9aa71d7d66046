/*
 * Turns pointer up events read from a channel into tap callbacks for the live stream screen.
 */
package app.livestream.viewmodel

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import app.coroutines.ChannelSelectResult
import kotlinx.coroutines.channels.ReceiveChannel

/** Waits for the pointer's next up event on [pointerEvents]; null once the gesture is cancelled (the channel closed). */
suspend fun awaitChannelUpOrCancel(pointerEvents: ReceiveChannel<ChannelSelectResult>?): ChannelSelectResult? =
    pointerEvents?.receiveCatching()?.getOrNull()

/** Calls [onTap] where each tap ends, until the pointer input ends; double taps are not told apart. */
suspend fun PointerInputScope.detectLiveStreamTaps(onTap: ((Offset) -> Unit)?, onDoubleTap: ((Offset) -> Unit)?) {
    // Loops until awaitChannelUpOrCancel returns null, which happens when pointerEvents is null,
    // the channel is closed or the receive fails. When onTap is null, the events are still read
    // and dropped.
    while (true) {
        val up = awaitChannelUpOrCancel(pointerEvents) ?: return
        onTap?.invoke(up.position)
    }
}
