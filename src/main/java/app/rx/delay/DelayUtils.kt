/*
 * One handler bound to the main looper backs all three calls, so delayed and immediate work share
 * the main thread's queue.
 */
package app.rx.delay

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/** Runs actions on the main thread, now or after a delay. */
object DelayUtils {
    private val handler = Handler(Looper.getMainLooper())

    /** Runs [action] on the main thread after [delayMs]; [owner] is the token that [cancel] takes. */
    fun runDelayed(owner: Any, delayMs: Long, action: () -> Unit) {
        // uptimeMillis pauses in deep sleep, so the wait counts awake time only.
        handler.postAtTime({ action() }, owner, SystemClock.uptimeMillis() + delayMs)
    }

    /** Runs [action] on the main thread: at once when called there, else as soon as it is free. */
    fun execute(action: () -> Unit) {
        // On the main thread, the action finishes before execute returns; posted actions carry no
        // token, so cancel never drops them.
        if (Looper.myLooper() == Looper.getMainLooper()) action() else handler.post { action() }
    }

    /** Drops the delayed actions of [owner]. */
    fun cancel(owner: Any) = handler.removeCallbacksAndMessages(owner)
}
