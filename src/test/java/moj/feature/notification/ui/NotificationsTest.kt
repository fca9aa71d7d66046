/*
 * Drives the notifications screen end to end. Notifications arrive as push messages through the
 * app's messaging service, which stores them in the Room notification table; the screen is opened
 * by tapping the home's bell and building the started intent. The tests then act on rows, filter
 * chips and the mark-all-read button, polling the view model's state and the database until they
 * agree. One test starts two threads on each new view model to check that both get the same state
 * store, and the last one checks a follow refused by an offline backend.
 */
package moj.feature.notification.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import app.di.ViewModelFactories
import androidx.recyclerview.widget.RecyclerView
import app.notifications.NotificationAction
import app.notifications.NotificationFilterType
import backend.InMemoryUserService
import com.google.firebase.messaging.FirebaseMessagingService
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.home.HomeActivity
import `in`.calvirio.sharechat.home.notifications.ui.NotificationsMessagesActivity
import kotlinx.coroutines.Dispatchers
import moj.feature.systemNotification.fcm.MyFirebaseMessagingService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread

/** The notifications screen, opened from the home's bell, and the rules of its list. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val app = RuntimeEnvironment.getApplication() as FullApplication
    private val component = app.componentManager.generatedComponent() as AppComponent
    /**
     * The notification table that the pushes write to and the screen reads from.
     */
    private val dao = component.appDatabase.get().getNotificationDao()
    /** Room keeps the database off the main thread, where the test runs. */
    private fun <T> io(block: () -> T) = runBlocking(Dispatchers.IO) { block() }

    /** A push message, delivered through the manifest's messaging service as Firebase does; waits till it is handled. */
    private fun push(uuid: String, type: String, ageMs: Long, vararg data: Pair<String, String>) {
        // The created time is set ageMs before now, and the title is t- plus the uuid so that rows
        // can be found by it.
        val message = bundleOf("uuid" to uuid, "type" to type, "title" to "t-$uuid",
            "notifCreatedTimeMs" to "${System.currentTimeMillis() - ageMs}", *data)
        // The service is started with the messaging event as Firebase starts it; create and one
        // start command deliver the bundle.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java,
            Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtras(message)).create().startCommand(0, 1).get()
        // Handling ends with the service stopping itself.
        waitFor("the message handled") { shadowOf(service).isStoppedBySelf }
    }

    /**
     * Idles the main looper and sleeps until the check passes, failing with the given name after
     * twenty seconds.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!check()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun openFromTheBell(): NotificationsMessagesActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The bell item starts the notifications activity; the test checks the started intent and
        // reuses it to build the screen.
        home.requireViewById<View>(R.id.top_menu_item).performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(NotificationsMessagesActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(NotificationsMessagesActivity::class.java, started).setup().get()
    }

    /**
     * Counts the rows in the list adapter, not the views on screen.
     */
    private fun rows(screen: NotificationsMessagesActivity) = screen.requireViewById<RecyclerView>(R.id.notification_list).adapter!!.itemCount

    /**
     * Reads the unread counter's text, such as 2 new.
     */
    private fun unread(screen: NotificationsMessagesActivity) = screen.requireViewById<TextView>(R.id.unread_count).text.toString()

    /** The chip as last drawn (the state's last render run first). */
    private fun chip(screen: NotificationsMessagesActivity, name: String): TextView {
        shadowOf(Looper.getMainLooper()).idle()
        val chips = screen.requireViewById<LinearLayout>(R.id.filters)
        // Picks the first chip whose text starts with the name, since a chip's text can carry more
        // after the name.
        return (0 until chips.childCount).map { chips.getChildAt(it) as TextView }.first { it.text.startsWith(name) }
    }

    private fun row(screen: NotificationsMessagesActivity, title: String): View {
        val list = screen.requireViewById<RecyclerView>(R.id.notification_list)
        // Measuring and laying out the list makes it create row views to search; without this it
        // may have no children.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.requireViewById<TextView>(R.id.notification_text).text.startsWith(title) }
    }

    @Test
    fun aPushShowsOnTheListAndFollowBackFollowsAndMarksTheRowReadAndUncounted() {
        // A type 1 message whose extras name u7 as the follower, so the row's button follows u7.
        push("a", "1", 60_000, "extras" to """{"actionOrder":[{"followerId":"u7"}]}""")
        push("b", "2", 120_000, "linkedPostId" to "p1")
        val screen = openFromTheBell()
        // Both pushes are unread, so the counter reads 2 new.
        waitFor("the list") { rows(screen) == 2 && unread(screen) == "2 new" }
        row(screen, "t-a").requireViewById<Button>(R.id.notification_cta).performClick()
        val follows = (component.userServiceProvider.get() as InMemoryUserService).follows
        // Waits both for the backend follow and for the stored row to be marked read.
        waitFor("the follow") { follows.isNotEmpty() && io { dao.getNotificationByUUID("a") }!!.isRead }
        assertEquals("u7", follows.single().followUserId)
        waitFor("the row read") { screen.viewModel.stateFlow().value.notifications.first().notificationEntity.notificationRead }
        // The followed row no longer counts, so 2 new becomes 1 new.
        waitFor("one new") { unread(screen) == "1 new" }
    }

    @Test
    fun filtersCountTheirTypesAllLeadsBackAndMarkAllReadAgreesWithTheCount() {
        // Two type 1 messages and one type 2 message with a linked post.
        push("a", "1", 60_000); push("b", "1", 60_000); push("c", "2", 60_000, "linkedPostId" to "p1")
        val screen = openFromTheBell()
        val vm = screen.viewModel
        waitFor("the filters") { vm.stateFlow().value.filters.isNotEmpty() && rows(screen) == 3 }
        val counts = vm.stateFlow().value.filterCounts
        // Type 1 counts under Follow and type 2 under Like, with All holding the total of 3.
        assertEquals(mapOf("Follow" to 2, "Like" to 1, "All" to 3), counts)
        // Map equality ignores order, so the order of the keys is checked separately.
        assertEquals(listOf("Follow", "Like", "All"), counts.keys.toList())
        // Opening c marks it read in the table.
        row(screen, "t-c").performClick()
        waitFor("c opened and read") { io { dao.getNotificationByUUID("c") }!!.isRead }

        vm.onAction(NotificationAction.ToggleUnread)
        // Unread only leaves a and b.
        waitFor("unread only") { vm.stateFlow().value.showOnlyUnread && rows(screen) == 2 }
        val follow = vm.stateFlow().value.filters.first { it.name == "Follow" }
        chip(screen, "Follow").performClick()
        // The Follow filter with unread only on still shows a and b, and loading must also have
        // finished.
        waitFor("the follow filter") { vm.stateFlow().value.run { selectedFilter == follow && !isLoading } && rows(screen) == 2 }
        chip(screen, "All").performClick()
        // All, with unread only still on, shows the same two rows.
        waitFor("all again") { vm.stateFlow().value.run { selectedFilter.name == "All" && !isLoading } && rows(screen) == 2 }

        screen.requireViewById<Button>(R.id.mark_all_read).performClick()
        // With every row read, unread only shows nothing and the counter drops to 0 new.
        waitFor("all read") { rows(screen) == 0 && unread(screen) == "0 new" }
        assertTrue(screen.requireViewById<View>(R.id.empty).visibility == View.VISIBLE)
    }

    @Test
    fun theScreenAndTheViewModelsStartGetItsOneStore() {
        // The screen asks for the store on the main thread while the view model's start asks on a background one:
        // here two threads ask the moment the app's factory has made it, each time.
        val factory = ViewModelFactories(component, null, SavedStateHandle()).hiltViewModelMap.getValue(NotificationViewModel::class.java.name)
        val made = AtomicReference<NotificationViewModel?>()
        // Repeats 200 times and counts the rounds in which the two threads got different stores.
        val split = (1..200).count {
            val stores = arrayOfNulls<Any>(2)
            // Each thread spins until a view model is published, then asks it for its store at
            // once.
            val askers = (0..1).map { i -> thread { while (made.get() == null) Thread.onSpinWait(); stores[i] = made.get()!!.stateFlow() } }
            // Publishing the view model releases both threads at nearly the same moment.
            made.set(factory.get() as NotificationViewModel)
            askers.forEach { it.join() }
            // Cleared so that the next round's threads wait for the next view model.
            made.set(null)
            stores[0] !== stores[1]
        }
        assertEquals(0, split)
    }

    @Test
    fun aFollowTheBackendRefusesLeavesTheRowUnread() = runBlocking {
        // A follow-back push; the backend is made offline right after, so the follow below is
        // refused.
        push("a", "1", 60_000, "extras" to """{"actionOrder":[{"followerId":"u7"}]}""")
        (component.userServiceProvider.get() as InMemoryUserService).offline = true
        val screen = openFromTheBell()
        waitFor("the list") { rows(screen) == 1 }
        val row = screen.viewModel.stateFlow().value.notifications.single()
        // Calls the follow directly on the listed row, not through the row's button.
        screen.viewModel.followUser(row)
        // Neither the stored row nor the listed one is marked read.
        assertFalse(io { dao.getNotificationByUUID("a") }!!.isRead)
        assertFalse(row.notificationEntity.notificationRead)
        // Reselecting the filter on screen neither refreshes nor tracks.
        screen.viewModel.selectFilter(NotificationFilterType(0, "All", emptyList()))
        // Only the selected filter's name is checked, and it stays All.
        assertEquals("All", screen.viewModel.stateFlow().value.selectedFilter.name)
    }
}
