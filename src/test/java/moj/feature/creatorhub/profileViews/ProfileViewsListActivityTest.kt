/*
 * Robolectric tests of the profile viewers list, run against the in-memory viewers service from
 * the app component. That service's offline flag steers the answers, and its chosen and historyOff
 * flags record what the screen asked for. open starts the list for u9 through the screen's start
 * helper and builds it from the recorded intent; row forces a layout so that view holders exist.
 * The assertions read the view model's state flow directly rather than the views.
 */
package moj.feature.creatorhub.profileViews

import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.profileviews.ProfileViewsScreenState
import backend.InMemoryProfileViewersService
import backend.InMemoryUserService
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.home.notifications.ui.NotificationsMessagesActivity
import moj.feature.creatorhub.profileViews.view.ProfileViewsListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Profile views: the guidelines, turning the history on, the viewers a page at a time, follow and message, and no answer. */
@RunWith(RobolectricTestRunner::class)
class ProfileViewsListActivityTest {
    private val app = RuntimeEnvironment.getApplication() as FullApplication
    private val component = app.generatedComponent() as AppComponent
    private val backend = component.profileViewersServiceProvider.get() as InMemoryProfileViewersService

    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    private fun open(): ProfileViewsListActivity {
        // Starting through the screen's own helper records an intent, which is then used to build
        // the activity.
        ProfileViewsListActivity.start("u9", app, false, true)
        return Robolectric.buildActivity(ProfileViewsListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            .also { settle() }
    }

    /**
     * Robolectric does no layout on its own, so the list is measured and laid out at 1080 by 4000
     * twice, settling in between; rows bound after a page loads on the first pass then exist on
     * the second. The !! fails if the position is still not bound.
     */
    private fun ProfileViewsListActivity.row(position: Int): LinearLayout {
        repeat(2) {
            list.measure(1080, 4000)
            list.layout(0, 0, 1080, 4000)
            settle()
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView as LinearLayout
    }

    @Test
    fun turnsTheHistoryOnThenPagesFollowsAndMessagesViewers() {
        val screen = open()
        assertTrue(screen.viewModel.container.stateFlow.value.screenState is ProfileViewsScreenState.OnboardingListState)
        // From onboarding, the action turns the history on: the backend records the choice with
        // the history on, and the screen moves to the main list.
        screen.action.performClick()
        settle()
        assertTrue(backend.chosen)
        assertFalse(backend.historyOff)
        assertTrue(screen.viewModel.container.stateFlow.value.screenState is ProfileViewsScreenState.MainListState)

        // Laying out up to row 2 makes the list load its next page, bringing the loaded viewers to
        // five.
        screen.row(2)
        assertEquals(5, screen.viewModel.scope.value.size)

        (screen.row(0).getChildAt(1) as Button).performClick()
        settle()
        // Row 0's second child is its follow button; the follow reaches the user service for u21,
        // and the button then reads Following.
        assertEquals("u21", (component.userServiceProvider.get() as InMemoryUserService).follows.single().followUserId)
        assertEquals("Following", (screen.row(0).getChildAt(1) as TextView).text.toString())

        // Row 1's third child opens a chat with that viewer, u22, through the notifications
        // messages screen.
        screen.row(1).getChildAt(2).performClick()
        settle()
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(NotificationsMessagesActivity::class.java.name, chat.component!!.className)
        assertEquals("u22", chat.getStringExtra(NotificationsMessagesActivity.EXTRA_USER_ID))

        // Back leaves the list directly and finishes the activity.
        screen.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun noAnswerShowsTheErrorAndARefusedChangeToo() {
        // With the backend offline, the first load fails into the error state.
        backend.offline = true
        val screen = open()
        assertEquals(ProfileViewsScreenState.ErrorState, screen.viewModel.container.stateFlow.value.screenState)

        // While online, the first click on the action retries from the error state; the second
        // click is sent while offline and is refused, so the screen returns to the error state and
        // no choice is recorded.
        backend.offline = false
        screen.action.performClick()
        settle()
        backend.offline = true
        screen.action.performClick()
        settle()
        assertEquals(ProfileViewsScreenState.ErrorState, screen.viewModel.container.stateFlow.value.screenState)
        assertFalse(backend.chosen)
    }
}
