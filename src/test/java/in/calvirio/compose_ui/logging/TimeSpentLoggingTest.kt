/*
 * Checks that a destination added through LoggingComposableKt reports its screen's shown time to a
 * TimeSpentReporter, named by the route without its query part. Each test composes a nav host on a
 * fresh composer and supplies a hand-driven lifecycle owner, a recording reporter and, optionally,
 * a reporting policy. It then navigates to the route and sends lifecycle events, disposes the
 * composer or advances looper time, and counts the reports.
 */
package `in`.calvirio.compose_ui.logging

import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.platform.u0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.z_2
import androidx.navigation.NavHostController
import compose.runtime.ComposerImpl
import compose.runtime.n0_2
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The example: a logged destination reports the time its screen was shown, under its route's name. */
@RunWith(RobolectricTestRunner::class)
class TimeSpentLoggingTest {
    /**
     * Exposes a registry the test moves by hand, so lifecycle events arrive exactly when each test
     * sends them.
     */
    private class Owner : z_2 {
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    /**
     * Records each report's screen name and first time. The fixed start time of 42 lets the tests
     * check that firstTime is taken from getStartTime.
     */
    private class Reporter : TimeSpentReporter {
        val reports = mutableListOf<Pair<String, Long>>()
        override fun getTag() = "test"
        override fun getStartTime() = 42L
        override fun reportTimeSpent(screenName: String, timeSpent: Long, argument: String?, firstTime: Long,
                                     secondTime: Long, endTime: Long, extras: Bundle?) {
            reports += screenName to firstTime
        }
    }

    /**
     * Returns the composer so a test can dispose it, which takes the screen out of the
     * composition. With a null policy no screen-state value is passed, and the default policy
     * applies.
     */
    private fun showProfile(owner: Owner, reporter: Reporter, policy: ReportingPolicy?): ComposerImpl {
        val composer = ComposerImpl(MainScope())
        val host = NavHostController(composer)
        var shown = false
        LoggingComposableKt.addLoggingComposable(t5.q_2(host), "profile?id={id}",
            p1.b_2.b(null, 0, { _: Any?, _: Any?, _: Any? -> shown = true }))
        val values = listOfNotNull(u0_2.d_4.b(owner), LoggingComposableKt.LocalTimeSpentReporter.b(reporter),
            policy?.let { LoggingComposableKt.LocalScreenState.b(it) })
        // The content navigates to the route at once. Idling the main looper lets the destination
        // compose and flip shown, which the assertion requires.
        n0_2.a(values.toTypedArray(), { _: Any?, _: Any? -> host.navigate("profile?id={id}") }, composer, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown)
        return composer
    }

    @Test
    fun aShownScreenReportsOnPauseAndNotAgainOnDispose() {
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        val reporter = Reporter()
        val composer = showProfile(owner, reporter, null)
        // Under the default policy, pausing a resumed owner sends one report; disposing afterwards
        // adds no second one.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        assertEquals(listOf("profile" to 42L), reporter.reports)
        composer.dispose()
        assertEquals(1, reporter.reports.size)
    }

    @Test
    fun leavingTheCompositionReportsWhileShownAndADisabledPolicyNever() {
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        val reporter = Reporter()
        // Under StartStopPolicy, disposal itself reports, and a later ON_STOP adds nothing for the
        // screen already gone.
        showProfile(owner, reporter, ReportingPolicy.StartStopPolicy).dispose()
        assertEquals(listOf("profile" to 42L), reporter.reports)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        assertEquals(1, reporter.reports.size)

        val quiet = Reporter()
        // The same owner is set back to resumed, so this case differs from the one above only in
        // its Disabled policy.
        showProfile(owner.apply { registry.currentState = Lifecycle.State.RESUMED }, quiet, ReportingPolicy.Disabled).dispose()
        assertTrue(quiet.reports.isEmpty())
    }

    @Test
    fun anIntervalPolicyReportsEachIntervalWhileShown() {
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        val reporter = Reporter()
        showProfile(owner, reporter, ReportingPolicy.IntervalPolicy.ResumePauseInterval(1000))
        // With a 1000 ms interval, 2500 ms of looper time passes the 1000 and 2000 marks, giving
        // two reports.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertEquals(2, reporter.reports.size)
        // Pausing adds one final report, 3 in all, and stops the interval, so another 2500 ms adds
        // nothing.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertEquals(3, reporter.reports.size)
    }

    @Test
    fun eventsCountOnlyForTheirPolicy() {
        // An event counts only for a policy of its own pair: pause for resume/pause policies and
        // stop for start/stop ones. ON_CREATE does not count for ResumePausePolicy.
        val pause = Lifecycle.Event.ON_PAUSE
        assertTrue(LoggingComposableKt.isReportableEvent(ReportingPolicy.IntervalPolicy.ResumePauseInterval(1000), pause))
        assertFalse(LoggingComposableKt.isReportableEvent(ReportingPolicy.StartStopPolicy, pause))
        assertTrue(LoggingComposableKt.isReportableEvent(ReportingPolicy.IntervalPolicy.StartStopInterval(1000), Lifecycle.Event.ON_STOP))
        assertFalse(LoggingComposableKt.isReportableEvent(ReportingPolicy.ResumePausePolicy, Lifecycle.Event.ON_CREATE))
    }
}
