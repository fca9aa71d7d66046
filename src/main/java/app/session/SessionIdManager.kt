/*
 * A single volatile flag, false until set, read the same way through the property or
 * isNotificationSession.
 */
package app.session

import javax.inject.Inject
import javax.inject.Singleton

/** The app session: whether it was opened from a notification. */
@Singleton
class SessionIdManager @Inject constructor() {
    @Volatile
    var openedFromNotification: Boolean = false

    fun isNotificationSession(): Boolean = openedFromNotification
}
