/*
 * Passes events to the React Native side through a shared flow, without suspending the sender.
 */
package app.livestream.reactnative

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import javax.inject.Inject

/** Events bound for the React Native side, in the order they were sent. */
class ReactEventEmitter @Inject constructor() {
    /**
     * A collector that starts late receives up to the last 16 events.
     */
    private val mutableEvents = MutableSharedFlow<Any>(replay = 16)
    val events: SharedFlow<Any> = mutableEvents

    fun onEvent(event: Any) {
        mutableEvents.tryEmit(event)
    }
}
