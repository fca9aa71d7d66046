/*
 * Checks the tracking jobs on the analytics utilities that the app's component hands out. Each job
 * runs in the test's coroutine scope and writes its event through the shared event storage to the
 * in-memory backend. stored() sums the waiting and in-flight events over every event type, and
 * sentTo() unwraps the batch requests recorded on one path into their JSON events. Each test waits
 * for the jobs' asynchronous writes, forces a flush and then reads what reached each path.
 */
package app.analytics2

import app.events.BatchRequest
import app.model.Referrer
import app.model.SourceReferrer
import app.notification.events.ChatNotificationType
import backend.InMemoryEventService
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import kotlinx.coroutines.runBlocking
import moj.feature.login.SignInSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sharechat.library.cvo.FlushState
import sharechat.library.cvo.MojEventType
import sharechat.library.cvo.PostEntity

/** The trackers as the app hands them out, writing through its event storage to the backend. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsJobsTest {
    private val component = (RuntimeEnvironment.getApplication() as FullApplication).generatedComponent() as AppComponent
    private val events = component.analyticsEventsUtilProvider.get()
    private val posts = component.postEventUtilProvider.get()
    private val storage = events.eventStorage
    private val backend = component.eventServiceProvider.get() as InMemoryEventService
    /**
     * The post's tag id comes back as the share event's "tagId", which the first test checks.
     */
    private val post = PostEntity().apply { postId = "p1"; authorId = "a1"; meta = "m"; tagId = "t9" }

    /**
     * Counting FLUSHING as well as IDLE keeps an event that is partway through a flush counted as
     * stored.
     */
    private fun stored() = MojEventType.typeList.sumOf {
        storage.eventDao.getCountByState(it, FlushState.IDLE) + storage.eventDao.getCountByState(it, FlushState.FLUSHING)
    }

    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(condition())
    }

    /**
     * Every body on the path is cast to BatchRequest, so the helper only suits batched paths and
     * the live deep-link path.
     */
    private fun sentTo(path: String) = backend.received.filter { it.path == path }
        .flatMap { (it.body as BatchRequest).events.map { e -> e.asJsonObject } }

    @Test
    fun eachJobTracksItsEventThroughTheStorage() = runBlocking {
        // Signing in first matters, because several of these jobs track nothing without a
        // signed-in user, as the second test shows.
        SignInSteps.withNumber("9000000001") // u1
        events.CameraOpenedJob(this, "feed", "front")
        events.ChatNotificationIssuedJob(this, ChatNotificationType.RTC)
        events.ContactSavedJob(this, true)
        events.DeepLinkShareOpenedJob(this, SourceReferrer(screen = "home", component = "share"), "2026-12-14", "whatsapp", "p1", "video")
        posts.PostShareInitiateJob(this, "p1_4", post, "share", false, "whatsapp", Referrer(currentScreen = "feed"))
        posts.VideoPlayRequestedJob(this, 100L, post, "exo", "pl1", false, "feed", "top")
        posts.VideoPlayStartJob(this, 200L, post, "pl1", "feed", Referrer(), true, 30L, "gallery", "u2", "16:9", "", true)
        // The deep-link share can't wait for a batch: it goes out at once; the other six wait.
        awaitUntil { stored() == 6 && sentTo("deeplink_share_opened").size == 1 }
        assertEquals("share", sentTo("deeplink_share_opened").single()["component"].asString)

        // The forced flush empties the storage. Each of the six waiting events then appears once
        // on its batch path, where the checks below read its fields.
        storage.flushAll(force = true)
        assertEquals(0, stored())
        assertEquals("front", sentTo("events/user_session").single()["cameraType"].asString)
        // The RTC chat notification is sent on the notification-display path with a fixed
        // notification id.
        assertEquals("moj_chat_sse", sentTo("events/notification_display").single()["notificationId"].asString)
        assertTrue(sentTo("events/contact_saved").single()["contactSaved"].asBoolean)
        val share = sentTo("events/post_share").single()
        assertEquals(4, share["postEntityType"].asInt)
        assertEquals("t9", share["tagId"].asString)
        assertEquals(100L, sentTo("events/post_playback").single()["requestedTime"].asLong)
        assertEquals(200L, sentTo("events/video_play_start").single()["startTime"].asLong)
        // The batch request carries the signed-in user's id.
        assertEquals("u1", (backend.received.first { it.path == "events/post_share" }.body as BatchRequest).userId)
    }

    @Test
    fun withoutASignedInUserOnlyTheJobsThatDontNeedOneTrack() = runBlocking {
        // With no one signed in, the camera, contact, deep-link and share jobs store nothing and
        // send nothing. Only VideoPlayRequestedJob stores its event.
        events.CameraOpenedJob(this, "feed", "front")
        events.ContactSavedJob(this, false)
        events.DeepLinkShareOpenedJob(this, null, "d", "p", "p1", "s")
        posts.PostShareInitiateJob(this, "p1", post, "share", false, "x", Referrer())
        posts.VideoPlayRequestedJob(this, 1L, post, "exo", "pl1", false, "feed", "top")
        awaitUntil { stored() == 1 }
        storage.flushAll(force = true)
        assertEquals(listOf("events/post_playback"), backend.received.map { it.path })
        // Nothing reaches firebaseAnalytics either, when no user is signed in.
        assertTrue(events.eventStorage.firebaseAnalytics.loggedEvents.isEmpty())
    }
}
