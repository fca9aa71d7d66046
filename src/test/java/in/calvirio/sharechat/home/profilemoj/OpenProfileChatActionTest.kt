/*
 * Invokes the profile chat action for one user id on the application context and checks the
 * activity Robolectric recorded as started. The started activity must be the messages screen, with
 * the user id and the "profileButton" referrer as extras.
 */
package `in`.calvirio.sharechat.home.profilemoj

import `in`.calvirio.sharechat.home.notifications.ui.NotificationsMessagesActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The profile's chat button opens the messages screen on that user's chat. */
@RunWith(RobolectricTestRunner::class)
class OpenProfileChatActionTest {
    @Test
    fun opensTheMessagesScreenForTheUser() {
        val app = RuntimeEnvironment.getApplication()
        OpenProfileChatAction("u42").invoke(app)
        // Robolectric records started activities instead of launching them; this takes the one the
        // action started.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(NotificationsMessagesActivity::class.java.name, intent.component!!.className)
        assertEquals("u42", intent.getStringExtra(NotificationsMessagesActivity.EXTRA_USER_ID))
        assertEquals("profileButton", intent.getStringExtra(NotificationsMessagesActivity.EXTRA_REFERRER))
    }
}
