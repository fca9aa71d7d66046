package app.livestream.viewmodel

import app.coroutines.ChannelSelectResult
import kotlinx.coroutines.channels.ReceiveChannel

/** Waits for the pointer's next up event on [pointerEvents]; null once the gesture is cancelled (the channel closed). */
suspend fun awaitChannelUpOrCancel(pointerEvents: ReceiveChannel<ChannelSelectResult>?): ChannelSelectResult? =
    pointerEvents?.receiveCatching()?.getOrNull()
