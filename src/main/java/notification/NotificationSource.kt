/*
 * Builds the notification list's header and new-item count from system notifications in the DAO.
 * The cutoff is read from the repository once, at construction, so refreshes recorded later don't
 * move it; the count is the size of the list the DAO returns.
 */
package notification

import app.notification.repository.NotificationRepository
import app.notifications.NotificationHeader
import app.notifications.NotificationType
import sharechat.library.storage.dao.NotificationDao
import javax.inject.Inject

/** The app's announcements (system notifications): the newest heads the list, the new ones are counted. */
class NotificationSource @Inject constructor(
    private val dao: NotificationDao,
    private val repository: NotificationRepository,
) {
    /**
     * Asks for at most one system-type row and gives null when none comes back.
     */
    fun getHeader(): NotificationHeader? =
        dao.getNotifications(NotificationType.SYSTEM.value.toInt(), false, 1).firstOrNull()
            ?.let { NotificationHeader(it.title, it.message) }

    /** When the list last refreshed before this screen opened: what came since is new to it. */
    private val since = repository.getLastRefresh()

    /** The notifications not yet read or opened that came since the list last refreshed before this screen. */
    fun getUnreadCount(): Int = dao.getUnreadNotificationCount(since, false, true).size
}
