/*
 * Holds the parts of a rewarded-ads timer for a live screen: the actions it asks for, the strip's
 * state, and a coroutine counter. The counter runs one loop on the default dispatcher. Each pass
 * waits, adds tickMs, then reports the running total through TimerTickListener. Stopping keeps the
 * total; only reset or stopAndReset clears it.
 */
package app.rewardedads.timer

import app.concurrency.ConcurrencyProviders
import app.live.config.LiveRewardedAdRequestConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** What the free-time timer asks the live screen for. */
sealed class LiveRewardedAdsAction {
    data class FetchAndCacheRewardedAds(val config: LiveRewardedAdRequestConfig?) : LiveRewardedAdsAction()
    /** The free time is about to run out: the countdown shows. */
    object PausedAction : LiveRewardedAdsAction()
    /** The free time ran out. */
    object IdleAction : LiveRewardedAdsAction()
}

/** The timer strip: free time left and time spent (ms), and the countdown's start (s). */
data class AdsTimerState(
    val timerStripOngoingCount: Long = 0,
    val totalTimeSpent: Long = 0,
    val startCounterInSec: Long = 10,
)

interface TimerTickListener {
    fun onTick(timeSpent: Long)
}

/** Counts the time spent (ms) in ticks of [tickMs], telling [listener] the total on each tick. */
class LiveRewardedAdsTimeManagerState(
    private val listener: TimerTickListener,
    schedulerProvider: ConcurrencyProviders,
    private val tickMs: Long = 1000,
) {
    /**
     * SupervisorJob keeps a failed loop from cancelling the scope, so startTimer can still launch
     * again later.
     */
    private val scope = CoroutineScope(SupervisorJob() + schedulerProvider.defaultDispatcher())
    private var job: Job? = null
    @Volatile
    var timeSpent = 0L
        private set

    fun startTimer() {
        // A second start while the loop runs is ignored, so ticks are never counted twice.
        if (job?.isActive == true) return
        job = scope.launch {
            while (isActive) {
                // The delay comes first, so the first report comes one tick after start: with 1000
                // ms ticks the totals are 1000, 2000, 3000.
                delay(tickMs)
                timeSpent += tickMs
                listener.onTick(timeSpent)
            }
        }
    }

    fun stopTimer() {
        // Cancelling ends the loop at its next suspension, and timeSpent keeps its value, so a
        // later start counts on from it.
        job?.cancel()
        job = null
    }

    fun reset() {
        timeSpent = 0
    }

    fun stopAndReset() {
        stopTimer()
        reset()
    }
}
