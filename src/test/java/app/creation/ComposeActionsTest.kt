/*
 * Drives the composer view model's extension actions against an in-memory post service, a test
 * database and a data store, then reads each outcome from one of three places: the state flow's
 * event, the side effect flow, or the draft itself. The draft object is shared with the view
 * model, so tests set its fields before an action and read them after. Actions hop to IO and post
 * back to the main looper, so settle pumps the Robolectric main looper until a condition holds or
 * about 300 ms pass. Effect instead polls the side effect flow.
 */
package app.creation

import android.os.Looper
import app.compose.action.ComposeEvent
import app.compose.draft.PostDraft
import app.creation.compose2.checkForLiveScheduleWidget
import app.creation.compose2.checkForNotificationId
import app.creation.compose2.onCategoryClicked
import app.creation.compose2.onCollaborationClicked
import app.creation.compose2.sendSchedulePostRescheduleCall
import app.creation.compose2.setAudioTags
import app.creation.compose2.setCoachMarkStatus
import app.creation.compose2.tagUserForDuet
import app.datastore.GlobalPrefs
import app.feed2.FeedPostItem
import app.post.db.PostDbHelper
import app.schedulepost.LiveScheduleWidgetParams
import app.schedulepost.PostScheduleError
import app.util2.ApplicationUtils
import component.AppComponent
import compose.ComposeSideEffect
import datastore.AppDataStore
import dispatchers.DispatcherProvider
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.creation.vm.ComposeViewModel
import `in`.calvirio.sharechat.creation.vm.NextNotificationIdUseCase
import `in`.calvirio.sharechat.creation.vm.SetAudioTagsUseCase
import `in`.calvirio.sharechat.creation.vm.TagAndFriendSelectionUtils
import `in`.calvirio.sharechat.creation.vm.TopicUseCase
import `in`.calvirio.sharechat.data.repository.post.PostRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import moj.core.auth.AuthManager
import network.InMemoryPostService
import network.InMemoryVideoFeedService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sharechat.library.cvo.PostEntity
import sharechat.library.storage.DatabaseFactory
import topic.feed.Topic

/** The post composer's actions on its view model: topics, schedule, notification id, tags. */
@RunWith(RobolectricTestRunner::class)
class ComposeActionsTest {
    private val app = RuntimeEnvironment.getApplication() as FullApplication
    private val service = InMemoryPostService(InMemoryVideoFeedService.seeded())
    private val store = AppDataStore(app)
    private val topics = listOf(Topic("t1", "Dance"))
    /**
     * Audio a1 maps to two tags in the use case below, and the draft already holds one of them.
     */
    private val draft = PostDraft().apply { prePostId = "pre1"; audioId = "a1"; captionTagsList.add("#song") }
    private val vm = ComposeViewModel(
        draft, TopicUseCase { topics }, GlobalPrefs(),
        (app.generatedComponent() as AppComponent).analyticsEventsUtilProvider.get(),
        NextNotificationIdUseCase(store), SetAudioTagsUseCase(mapOf("a1" to listOf("#song", "#dance"))),
        TagAndFriendSelectionUtils(),
        PostRepository(service, PostDbHelper(DatabaseFactory.getTestDatabase(app), DispatcherProvider()), AuthManager(),
            ApplicationUtils(app), CoroutineScope(Job()), DispatcherProvider()),
    )

    /** Runs the main looper until [done] (intents switch to IO and back), or for a short while. */
    private fun settle(done: () -> Boolean = { false }) {
        // If done is already true the deadline is now and the loop never runs; with the default
        // condition it pumps for the full 300 ms.
        val end = System.currentTimeMillis() + if (done()) 0 else 300
        while (!done() && System.currentTimeMillis() < end) {
            // Idling runs whatever the IO work posted back to the main thread.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun effect(): ComposeSideEffect? {
        // Up to 200 rounds of idling plus a 10 ms wait for a side effect; the first one seen is
        // returned, else null after roughly two seconds.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            runBlocking { withTimeoutOrNull(10) { vm.container.sideEffectFlow.first() } }?.let { return it }
        }
        return null
    }

    @Test
    fun topicsLoadOnACategoryClickButNotOnATabSwitch() {
        // With true the view model sets no event even after the full wait.
        vm.onCategoryClicked(true).also { settle() }
        assertNull(vm.container.stateFlow.value.event)
        // With false, wait until the view model sets an event, which carries the topics from the
        // use case.
        vm.onCategoryClicked(false).also { settle { vm.container.stateFlow.value.event != null } }
        assertEquals(ComposeEvent.TopicsLoaded(topics), vm.container.stateFlow.value.event)
    }

    @Test
    fun reschedulingFinishesOnSuccessAndShowsTheServersReasonOnA412() {
        // Post 77 exists as scheduled in the in-memory service, so a reschedule has something to
        // update.
        service.schedule(FeedPostItem(PostEntity().apply { postId = "77" }, null))
        draft.contentId = "77"
        // One hour ahead, in milliseconds.
        draft.scheduleTime = System.currentTimeMillis() + 3_600_000
        runBlocking { vm.sendSchedulePostRescheduleCall() }
        assertEquals(ComposeSideEffect.FinishCompose(true), effect())
        // The service records the new time under the post id.
        assertEquals(draft.scheduleTime, service.scheduleTimes["77"])

        // One millisecond after the epoch is long past, so the service refuses and the reason text
        // in its reply becomes the toast.
        draft.scheduleTime = 1
        runBlocking { vm.sendSchedulePostRescheduleCall() }
        assertEquals(ComposeSideEffect.ShowToast("The schedule time has passed"), effect())

        // Another refusal, or no post to reschedule, is a failed reschedule.
        draft.contentId = "78"
        // Post 78 was never scheduled.
        runBlocking { vm.sendSchedulePostRescheduleCall() }
        assertEquals(ComposeSideEffect.ShowToastBasedOnPostUploadStatus(PostScheduleError.RE_SCHEDULE_FAILED), effect())
        draft.contentId = null
        runBlocking { vm.sendSchedulePostRescheduleCall() }
        assertEquals(ComposeSideEffect.ShowToastBasedOnPostUploadStatus(PostScheduleError.RE_SCHEDULE_FAILED), effect())
    }

    @Test
    fun theDraftGetsANotificationIdOnceTheAudiosNewTagsAndTheDuetAuthor() {
        // A noteId of -1 means none is set yet; wait until the use case assigns one.
        vm.checkForNotificationId().also { settle { draft.noteId != -1 } }
        val id = draft.noteId
        // A draft that already has an id keeps it.
        vm.checkForNotificationId().also { settle() }
        assertEquals(id, draft.noteId)
        // Clearing the id gets the store's next one, id + 1, so the counter lives in the data
        // store rather than the draft.
        draft.noteId = -1
        vm.checkForNotificationId().also { settle { draft.noteId != -1 } }
        assertEquals(id + 1, draft.noteId)

        runBlocking { vm.setAudioTags() }
        // The result holds each tag once, in the mapped order.
        assertEquals(listOf("#song", "#dance"), draft.captionTagsList)

        // Tagging the same user twice leaves a single selection.
        vm.tagUserForDuet("u1", "Meera", "meera").also { settle() }
        vm.tagUserForDuet("u1", "Meera", "meera").also { settle() }
        assertEquals("meera", vm.tagAndFriendSelectionUtils.selectedUsers.single().user.handleName)

        runBlocking { vm.setCoachMarkStatus() }
        // The status is read back from GlobalPrefs, so the action persisted it there.
        assertTrue(runBlocking { vm.globalPrefs.getCoachMarkStatus() })
    }

    @Test
    fun theLiveScheduleWidgetNeedsAScheduleIdAndCollaborationAsksToLeave() {
        // With no schedule id nothing is emitted; the first effect read below is the one for s1.
        draft.liveScheduleWidgetParams = LiveScheduleWidgetParams(null)
        vm.checkForLiveScheduleWidget().also { settle() }
        draft.liveScheduleWidgetParams = LiveScheduleWidgetParams("s1")
        vm.checkForLiveScheduleWidget().also { settle() }
        assertEquals(ComposeSideEffect.SetLiveScheduleWidget(LiveScheduleWidgetParams("s1")), effect())

        // A collaboration click asks the user to leave the composer first.
        vm.onCollaborationClicked().also { settle() }
        assertEquals(ComposeSideEffect.ShowComposeExitDialog, effect())
    }
}
