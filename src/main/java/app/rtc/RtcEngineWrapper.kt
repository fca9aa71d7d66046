/*
 * Two members: a vararg event sender that accepts any values, nulls included, and a coroutine
 * scope.
 */
package app.rtc

import kotlinx.coroutines.CoroutineScope

/** A real-time media engine the live stream joins through [sendEvent]; its work runs in [aggregator]. */
interface RtcEngineWrapper {
    fun sendEvent(vararg arguments: Any?)

    val aggregator: CoroutineScope
}
