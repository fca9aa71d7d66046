/*
 * Fronts the notification DAO and a private preferences file. Reads and read-state updates go
 * straight to the DAO, while the last refresh time is kept in preferences. As a singleton, every
 * caller shares this one instance.
 */
package app.notification.repository

import android.content.Context
import sharechat.library.cvo.NotificationEntity
import sharechat.library.storage.dao.NotificationDao
import javax.inject.Inject
import javax.inject.Singleton

/** The notifications received, as stored on the device, and when the list last refreshed. */
@Singleton
class NotificationRepository @Inject constructor(
    private val context: Context,
    private val dao: NotificationDao,
) {
    /**
     * Looked up on each use; Android caches SharedPreferences per name, so this returns the same
     * object each time.
     */
    private val prefs get() = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun getNowMillis(): Long = System.currentTimeMillis()

    /** Newest first, without the grouped rows and those hidden from the list. */
    fun getNotifications(): List<NotificationEntity> = dao.getAllNotifications()

    /**
     * Sets the read flag of every row to isRead in a single DAO call.
     */
    fun markAllNotificationRead(isRead: Boolean) = dao.markAllNotificationRead(isRead)

    /** Opened: clicked and read. */
    fun markAsSeen(uuid: String) = dao.updateNotificationClickAndReadStatus(true, true, uuid)

    /** Acted on from its button: read, not opened. */
    fun markAsRead(uuid: String) = dao.updateNotificationClickAndReadStatus(false, true, uuid)

    /**
     * apply writes to disk asynchronously but updates memory at once, so getLastRefresh sees the
     * new value immediately.
     */
    fun updateLastRefresh(timeMs: Long) = prefs.edit().putLong(KEY_LAST_REFRESH, timeMs).apply()

    /**
     * 0 means no refresh was ever stored.
     */
    fun getLastRefresh(): Long = prefs.getLong(KEY_LAST_REFRESH, 0L)

    /**
     * fetchTypes lives here to reach the private dao, and multiplies by 1000 because the DAO takes
     * milliseconds, e.g. 90 s becomes 90000.
     */
    companion object {
        const val PREFS = "notifications"
        const val KEY_LAST_REFRESH = "last_refresh"

        /** The type of each notification received up to [timestampSec], one entry a notification. */
        fun fetchTypes(repo: NotificationRepository, timestampSec: Long): List<String> =
            repo.dao.getTypesUntil(timestampSec * 1000)
    }
}
