/*
 * Tests LiveRewardedAdsTimeManager, which keeps the user's free time in LiveStreamPrefHelper and
 * takes the daily grant from the rewarded ads config saved in LiveStreamRepo. It reacts to
 * sign-ins on AuthManager and to LiveHighlightEvent actions, and it runs a timer whose state it
 * exposes. Much of its work runs in the background, so the tests poll with until.
 */
package app.rewardedads

import app.clock.FirebaseLogger
import app.concurrency.ConcurrencyProviders
import app.live.config.LiveStreamRewardedAdsConfig
import app.livestream.data2.LiveStreamRepo
import app.livestream.prefs.LiveStreamPrefHelper
import app.livestream4.LiveHighlightEvent
import app.rewardedads.timer.LiveRewardedAdsTimeManager
import app.timing.DateTimeHelper
import datastore.AppDataStore
import kotlinx.coroutines.runBlocking
import moj.core.auth.AuthManager
import moj.core.auth.model.LoggedInUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The free live-stream time before rewarded ads: given daily at sign-in, added to when earned, kept when paused. */
@RunWith(RobolectricTestRunner::class)
class LiveRewardedAdsTimeManagerTest {
    private val store = AppDataStore(RuntimeEnvironment.getApplication())
    private val repo = LiveStreamRepo(store)
    private val prefs = LiveStreamPrefHelper(store)
    private val auth = AuthManager()
    private val firebase = FirebaseLogger()

    /**
     * Polls every 20 ms for up to 8 seconds, then asserts, so a timeout fails with the condition
     * still false.
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8_000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(done())
    }

    @Test
    fun freeTimeIsGivenOncePerDayToEachUserAtSignIn() {
        runBlocking { repo.saveRewardedAdsConfig(LiveStreamRewardedAdsConfig(3000, 2000, "daily"), "unit1") }
        val manager = LiveRewardedAdsTimeManager(repo, prefs, auth, ConcurrencyProviders(), DateTimeHelper(), firebase)
        auth.currentUser = LoggedInUser("u1")
        // Signing in grants the config's 3000.
        until { runBlocking { prefs.getFreeTime() } == 3000L }
        manager.onActionEvent(LiveHighlightEvent.Initialize)
        assertEquals("LIVE_REWARDED_AD_LOGGED_OUT_USERS_EVENT", firebase.loggedEvents.last().first)

        // The same user again today keeps what is left; another user gets the day's time.
        runBlocking { prefs.saveFreeTime(1234) }
        // Signing out first makes the next assignment a fresh sign-in of u1.
        auth.currentUser = null
        auth.currentUser = LoggedInUser("u1")
        // Gives background work time to run, and the saved 1234 must survive it.
        Thread.sleep(200)
        assertEquals(1234L, runBlocking { prefs.getFreeTime() })
        auth.currentUser = LoggedInUser("u2")
        until { runBlocking { prefs.getFreeTime() } == 3000L }
    }

    @Test
    fun eachTickTakesTheTimeSpentFromTheFreeTime() {
        val manager = LiveRewardedAdsTimeManager(repo, prefs, auth, ConcurrencyProviders(), DateTimeHelper(), firebase)
        runBlocking { prefs.saveFreeTime(60_000) }
        manager.restartTimer()
        // A count of at least 1 and below 60000 shows the timer is running from the saved 60000.
        until { manager.timerState.value.timerStripOngoingCount in 1 until 60_000L }
        // Stops the timer so it doesn't keep running after the test.
        manager.stopTimer()
    }

    @Test
    fun earnedTimeAddsToTheSavedTimeAndPausingKeepsIt() {
        val manager = LiveRewardedAdsTimeManager(repo, prefs, auth, ConcurrencyProviders(), DateTimeHelper(), firebase)
        runBlocking {
            prefs.saveFreeTime(30_000)
            manager.setFreeAvailableTimeOfUser(60_000)
        }
        // 30000 saved plus 60000 earned gives 90000.
        assertEquals(90_000L, runBlocking { prefs.getFreeTime() })
        // Zeroing the saved value shows that Pause writes back the manager's own 90000.
        runBlocking { prefs.saveFreeTime(0) }
        manager.onActionEvent(LiveHighlightEvent.Pause)
        until { runBlocking { prefs.getFreeTime() } == 90_000L }
    }
}
