/*
 * The first call always passes. Later, a call passes only when at least the window has gone by
 * since the last call let through, and dropped calls do not move the window. For example, with 500
 * ms, calls at 1000, 1300 and 1500 pass, drop, pass.
 */
package app.ui.common2

import android.os.SystemClock

/** Lets an action through at most once per [windowMillis]; the calls between are dropped. */
class Throttler(private val windowMillis: Long = DEFAULT_WINDOW_MILLIS, private val clock: () -> Long = SystemClock::elapsedRealtime) {
    private var last: Long? = null

    fun throttleWithDefault(action: () -> Unit) {
        val now = clock()
        if (last?.let { now - it < windowMillis } == true) return
        last = now
        action()
    }

    companion object {
        const val DEFAULT_WINDOW_MILLIS = 500L
    }
}
