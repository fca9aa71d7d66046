package moj.feature.notification.ui

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.notifications.NotificationAction
import app.notifications.NotificationFilterType
import backend.InMemoryUserService
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.home.HomeActivity
import `in`.calvirio.sharechat.home.notifications.ui.NotificationsMessagesActivity
import kotlinx.coroutines.Dispatchers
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
import sharechat.library.cvo.NotificationEntity

/** The notifications screen, opened from the home's bell, and the rules of its list. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val app = RuntimeEnvironment.getApplication() as FullApplication
    private val component = app.componentManager.generatedComponent() as AppComponent
    private val dao = component.appDatabase.get().getNotificationDao()
    /** Room keeps the database off the main thread, where the test runs. */
    private fun <T> io(block: () -> T) = runBlocking(Dispatchers.IO) { block() }

    private fun store(uuid: String, type: String, ageMs: Long, extras: String? = null, linkedPostId: String? = null) =
        io { dao.insert(NotificationEntity().also {
            it.uuid = uuid; it.type = type; it.title = "t-$uuid"; it.shouldShow = true; it.extras = extras
            it.notifCreatedTimeMs = System.currentTimeMillis() - ageMs; it.linkedPostId = linkedPostId
        }) }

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
        home.requireViewById<View>(R.id.top_menu_item).performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(NotificationsMessagesActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(NotificationsMessagesActivity::class.java, started).setup().get()
    }

    private fun rows(screen: NotificationsMessagesActivity) = screen.requireViewById<RecyclerView>(R.id.notification_list).adapter!!.itemCount

    @Test
    fun bellOpensTheListAndFollowBackFollowsAndMarksTheRowRead() {
        store("a", "1", 60_000, extras = """{"actionOrder":[{"followerId":"u7"}]}""")
        store("b", "2", 120_000, linkedPostId = "p1")
        val screen = openFromTheBell()
        waitFor("the list") { rows(screen) == 2 }
        val list = screen.requireViewById<RecyclerView>(R.id.notification_list)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<Button>(R.id.notification_cta).performClick()
        val follows = (component.userServiceProvider.get() as InMemoryUserService).follows
        waitFor("the follow") { follows.isNotEmpty() && io { dao.getNotificationByUUID("a") }!!.isRead }
        assertEquals("u7", follows.single().followUserId)
        waitFor("the row read") { screen.viewModel.stateFlow().value.notifications.first().notificationEntity.notificationRead }
    }

    @Test
    fun filtersCountTheirTypesAndUnreadOnlyHidesReadRows() {
        store("a", "1", 60_000); store("b", "1", 60_000); store("c", "2", 60_000)
        io { dao.updateNotificationClickAndReadStatus(true, true, "c") }
        val screen = openFromTheBell()
        val vm = screen.viewModel
        waitFor("the filters") { vm.stateFlow().value.filters.isNotEmpty() && rows(screen) == 3 }
        val counts = vm.stateFlow().value.filterCounts
        assertEquals(mapOf("Follow" to 2, "Like" to 1, "All" to 3), counts)
        assertEquals(listOf("Follow", "Like", "All"), counts.keys.toList())

        vm.onAction(NotificationAction.ToggleUnread)
        waitFor("unread only") { vm.stateFlow().value.showOnlyUnread && rows(screen) == 2 }
        val follow = vm.stateFlow().value.filters.first { it.name == "Follow" }
        screen.requireViewById<LinearLayout>(R.id.filters).let { chips ->
            (0 until chips.childCount).map { chips.getChildAt(it) as TextView }.first { it.text.startsWith("Follow") }.performClick()
        }
        waitFor("the follow filter") { vm.stateFlow().value.selectedFilter == follow && rows(screen) == 2 }

        vm.onAction(NotificationAction.MarkAllRead)
        waitFor("all read") { rows(screen) == 0 }
        assertTrue(screen.requireViewById<View>(R.id.empty).visibility == View.VISIBLE)
    }

    @Test
    fun aFollowTheBackendRefusesLeavesTheRowUnread() = runBlocking {
        store("a", "1", 60_000, extras = """{"actionOrder":[{"followerId":"u7"}]}""")
        (component.userServiceProvider.get() as InMemoryUserService).offline = true
        val screen = openFromTheBell()
        waitFor("the list") { rows(screen) == 1 }
        val row = screen.viewModel.stateFlow().value.notifications.single()
        screen.viewModel.followUser(row)
        assertFalse(io { dao.getNotificationByUUID("a") }!!.isRead)
        assertFalse(row.notificationEntity.notificationRead)
        // Reselecting the filter on screen neither refreshes nor tracks.
        screen.viewModel.selectFilter(NotificationFilterType(0, "All", emptyList()))
        assertEquals("All", screen.viewModel.stateFlow().value.selectedFilter.name)
    }
}
