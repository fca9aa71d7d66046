/*
 * Robolectric tests reach find friends as a user does, from the notifications screen's
 * find_friends view. They check the sign-in gate and the suggestion list against the in-memory
 * find-friends and user services. button lays out the RecyclerView so that rows exist and returns
 * each row's second child, its follow or message button. suggestions reads the list straight from
 * the view model's state and fails unless suggestions are showing.
 */
package moj.feature.findfriends

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import backend.InMemoryFindFriendsService
import backend.InMemoryUserService
import component.AppComponent
import findfriends.FindFriendsUiState
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.home.notifications.ui.NotificationsMessagesActivity
import moj.feature.login.numberverify.NumberVerifyActivity
import `in`.calvirio.sharechat.postLoginPrompts.PostLoginActivity
import moj.feature.login.SignInSteps
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Find friends from the notifications: sign-in first, then suggestions to follow back and message, a page at a time. */
@RunWith(RobolectricTestRunner::class)
class FindFriendsActivityTest {
    private val app = RuntimeEnvironment.getApplication() as FullApplication
    private val component = app.generatedComponent() as AppComponent
    private val backend = component.findFriendsServiceProvider.get() as InMemoryFindFriendsService

    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /**
     * Starts notifications through its launch helper and builds each recorded intent by hand,
     * first the notifications screen and then whatever its find friends view started.
     */
    private fun openFromNotifications(): FindFriendsActivity {
        NotificationsMessagesActivity.launch(app, null, "test")
        val notifications = Robolectric.buildActivity(NotificationsMessagesActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        settle()
        notifications.requireViewById<View>(R.id.find_friends).performClick()
        val started = shadowOf(notifications).nextStartedActivity
        return Robolectric.buildActivity(FindFriendsActivity::class.java, started).setup().get().also { settle() }
    }

    /**
     * Lays the list out at 1080 by 4000 twice with settles between, so rows bound after a page
     * load exist; the !! fails if the position is still not bound.
     */
    private fun FindFriendsActivity.button(position: Int): Button {
        repeat(2) {
            list.measure(1080, 4000)
            list.layout(0, 0, 1080, 4000)
            settle()
        }
        return (list.findViewHolderForAdapterPosition(position)!!.itemView as LinearLayout).getChildAt(1) as Button
    }

    private fun FindFriendsActivity.suggestions() =
        (viewModel.value.container.stateFlow.value.uiState as FindFriendsUiState.ShowSuggestions).suggestionsList

    @Test
    fun followsBackThenMessagesAndPagesTheSuggestions() {
        // Signing in first makes the screen show suggestions instead of asking for sign-in.
        SignInSteps.withNumber()
        val screen = openFromNotifications()
        screen.button(2)
        // The first page of three, then the next once its last row showed (its suggestion without an id skipped).
        assertEquals(listOf("u31", "u32", "u33", "u34"), screen.suggestions().map { it.userId })

        screen.button(0).performClick()
        settle()
        assertEquals("u31", (component.userServiceProvider.get() as InMemoryUserService).follows.single().followUserId)
        // Following u31 turns its button into Message rather than removing the row.
        assertEquals("Message", screen.button(0).text.toString())

        screen.button(0).performClick()
        settle()
        assertEquals(listOf("u31"), backend.messages.single().toIds)
        // Sending records one message with u31 as its only recipient, and only then is u31 dropped
        // from the suggestions.
        assertEquals(listOf("u32", "u33", "u34"), screen.suggestions().map { it.userId })
    }

    @Test
    fun asksForSignInFirstAndAMessageTheBackendRefusesIsToldOf() {
        // Without a signed-in user, opening find friends starts number verification instead of
        // showing suggestions.
        val guest = openFromNotifications()
        val verify = Robolectric.buildActivity(NumberVerifyActivity::class.java, shadowOf(guest).nextStartedActivity).setup().get()
        // The number typed signs its user in (no code is sent), and the screen goes on to the post-login prompts.
        verify.binding.numberInput.setText("9000000001")
        verify.binding.next.performClick()
        assertEquals(true, verify.isFinishing)
        assertEquals("u1", component.authManagerProvider.get().getUser().userId)
        assertEquals(PostLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        val screen = openFromNotifications()
        // Going offline only after the screen has loaded lets the list show; row 1's message send
        // then fails, and the failure is reported by a toast.
        backend.offline = true
        screen.button(1).performClick()
        settle()
        assertEquals("Sending failed", ShadowToast.getTextOfLatestToast())
    }
}
