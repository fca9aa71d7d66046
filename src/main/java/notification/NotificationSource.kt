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
    fun getHeader(): NotificationHeader? =
        dao.getNotifications(NotificationType.SYSTEM.value.toInt(), false, 1).firstOrNull()
            ?.let { NotificationHeader(it.title, it.message) }

    /** The notifications not yet opened that came since the list last refreshed. */
    fun getUnreadCount(): Int = dao.getUnreadNotificationCount(repository.getLastRefresh(), false, true).size
}
