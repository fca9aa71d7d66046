/*
 * Opens the messages screen for the given user id, which is passed as is even when null, and tags
 * the launch with the fixed referrer "profileButton".
 */
package `in`.calvirio.sharechat.home.profilemoj

import android.content.Context
import `in`.calvirio.sharechat.home.notifications.ui.NotificationsMessagesActivity

class OpenProfileChatAction(
    private val userId: String?
) {
    fun invoke(context: Context) {
        NotificationsMessagesActivity.launch(
            context,
            userId = userId,
            referrer = "profileButton"
        )
    }
}
