/*
 * Signs in with a number, then builds NotificationEventsUtil from the app component's event
 * storage and auth manager plus the device and application utilities. It runs one
 * scheduled-notification action and one time-out continuation. Each must leave exactly one event
 * of its own type in the event table.
 */
package notification.tracking

import app.util2.ApplicationUtils
import app.util2.DeviceUtil
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import kotlinx.coroutines.runBlocking
import moj.feature.login.SignInSteps
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sharechat.library.cvo.FlushState
import sharechat.library.cvo.MojEventType

/** The notification trackers store their events, with user and device, through the app's event storage. */
@RunWith(RobolectricTestRunner::class)
class NotificationTrackingTest {
    private val app = RuntimeEnvironment.getApplication() as FullApplication
    private val component = app.generatedComponent() as AppComponent

    @Test
    fun delayedAndTimedOutNotificationsAreStored() = runBlocking {
        SignInSteps.withNumber()
        val storage = component.eventStorageProvider.get()
        val util = NotificationEventsUtil(storage, component.authManagerProvider.get(), DeviceUtil(app), ApplicationUtils(app))

        // Arguments are passed positionally as the constructor takes them. Only the stored event
        // is checked.
        ScheduleNotificationAction(util, "scheduled", "live", "n1", "Live now", "Join", "live", null, false,
            "push", null, true, 10L, 20L, 5000L).run()
        TrackNotificationTimeOutContinuation(util, "n2", "live", "live", "Live now", "Join", "ch1").run()

        // The count adds IDLE and FLUSHING rows, so an event counts whichever of the two states it
        // is in when read.
        fun stored(type: MojEventType) = storage.eventDao.getCountByState(type, FlushState.IDLE) +
            storage.eventDao.getCountByState(type, FlushState.FLUSHING)
        // Storage may finish after run returns, so this polls every 20 ms for up to ten seconds
        // until both types appear. The assertion then requires exactly one of each, so a duplicate
        // write fails too.
        val end = System.currentTimeMillis() + 10000
        while ((stored(MojEventType.LiveStreamDelayedNotification) < 1 || stored(MojEventType.NotificationTimeOut) < 1) &&
            System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(stored(MojEventType.LiveStreamDelayedNotification) == 1 && stored(MojEventType.NotificationTimeOut) == 1)
    }
}
