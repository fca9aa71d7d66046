/*
 * Measures how long a screen is shown and hands each span to the reporter, if there is one. The
 * start time, a reporting flag and the interval job's canceller sit in holders passed in. A start
 * or resume writes them, and a stop or pause reads and clears them.
 */
package `in`.calvirio.compose_ui.logging

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.z_2
import app.video.helpers.o1_2
import fv0.g0_2
import fv0.j0_2
import fv0.k0_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The screen's lifecycle observer: a reportable start or resume starts the clock, the matching
 * stop or pause reports the time since then. An interval policy also reports each interval while
 * the screen is shown, restarting the clock each time.
 */
class `LoggingComposableKt$TimeSpentReportingComposable$2$observer$1`(
    private val reporter: TimeSpentReporter?,
    private val argument: k0_2<String>,
    private val reportEnabled: g0_2,
    private val policy: ReportingPolicy,
    private val launchJob: k0_2<o1_2>,
    private val owner: z_2,
    private val screenName: String,
    private val firstTime: j0_2,
    private val secondTime: j0_2,
    private val extras: Bundle?,
    private val startTime: j0_2,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Events the policy does not count are ignored entirely, so they neither start nor stop
        // the clock.
        if (!LoggingComposableKt.isReportableEvent(policy, event)) return
        if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_RESUME) {
            startTime.a = System.currentTimeMillis()
            reportEnabled.a = true
            if (policy is ReportingPolicy.IntervalPolicy) {
                val job = owner.lifecycleScope.launch {
                    while (true) {
                        delay(policy.intervalMillis)
                        report()
                        // For example, with the clock started at 10,000 ms and a 60,000 ms
                        // interval, a 60,000 ms span is reported at 70,000 and the clock restarts,
                        // so a pause at 100,000 reports 30,000.
                        startTime.a = System.currentTimeMillis()
                    }
                }
                launchJob.a = o1_2 { job.cancel(it) }
            }
        } else {
            // The interval job is cancelled before the final span, so it cannot report after it.
            launchJob.a?.a(null)
            launchJob.a = null
            if (reportEnabled.a) report()
            reportEnabled.a = false
        }
    }

    private fun report() {
        val now = System.currentTimeMillis()
        reporter?.reportTimeSpent(screenName, now - startTime.a, argument.a, firstTime.a, secondTime.a, now, extras)
    }
}
