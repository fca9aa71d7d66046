/*
 * Stores notifications and a dedup table, and serves them by type, subtype, read, clicked and
 * shown flags. Many reads keep only ungrouped rows, where totalItemCount is 1 or NULL. Most lists
 * are sorted newest first by notifCreatedTimeMs. The flag-update methods move rows between the
 * sets these reads select.
 */
package sharechat.library.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.SkipQueryVerification
import androidx.room.Update
import sharechat.library.cvo.NotificationDedup
import sharechat.library.cvo.NotificationEntity

/**
 * Methods without suspend block their calling thread; the suspend ones run on the database's query
 * executor.
 */
@Dao
interface NotificationDao {

    /**
     * Replaces any row with the same key and returns the inserted row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: NotificationEntity): Long

    /**
     * Replaces a dedup entry with the same key and returns its row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNotificationDedup(item: NotificationDedup):Long

    /**
     * Matches a key only if the entry is more than a day old in Unix seconds. For example,
     * createdAt 1000 matches once now reaches 87401, since 87400 < 87401. The list holds at most
     * one entry.
     */
    @Query("SELECT * FROM notification_dedup WHERE `key` = :key AND (createdAt + 86400) < CAST(strftime('%s', 'now') AS INTEGER) LIMIT 1")
    fun getNotificationFromDeDup(key:String):List<NotificationDedup>

    /**
     * Room's compile-time check is skipped for this DELETE with ORDER BY and LIMIT. It removes the
     * one oldest row of the type by notifCreatedTimeMs.
     */
    @SkipQueryVerification
    @Query("DELETE FROM notification WHERE type = :type ORDER BY notifCreatedTimeMs ASC LIMIT 1")
    fun deleteOldNotification(type: String)


    /**
     * Returns only ungrouped rows of the listed types, newest first, with no limit.
     */
    @Query("SELECT * FROM notification WHERE (totalItemCount = 1 OR totalItemCount IS NULL ) AND type in (:types) ORDER BY notifCreatedTimeMs DESC")
    fun getNotificationsByTypes(types: List<String>): List<NotificationEntity>

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM notification WHERE id = :id")
    fun getNotificationById(id: Long): NotificationEntity?

    @Query("SELECT * FROM notification WHERE type = :type AND is_read = :isRead ORDER BY notifCreatedTimeMs DESC LIMIT :limit")
    fun getNotifications(type: Int, isRead: Boolean = false, limit: Int = 20): MutableList<NotificationEntity>

    /**
     * Keeps clicked rows of the listed types and subtypes with the given read flag, paged by
     * offset and limit, newest first.
     */
    @Query("SELECT * FROM notification WHERE (type in (:types) AND isClicked = 1 ) AND is_read = :isRead AND subType in (:subTypes) ORDER BY notifCreatedTimeMs DESC LIMIT :limit OFFSET :offset")
    suspend fun getNotificationsByFilter(
        types: List<String>,
        offset: Int,
        isRead: Boolean = false,
        limit: Int = 20,
        subTypes: List<Int>
    ): MutableList<NotificationEntity>

  /**
   * Ungrouped rows sort before grouped ones, then newest first. A row with totalItemCount 3 comes
   * after every row with 1 or NULL, whatever its time.
   */
  @Query("SELECT * FROM notification WHERE type = :type AND is_read = :isRead and subType in (:subTypes) ORDER BY (CASE WHEN totalItemCount IS NULL OR totalItemCount = 1 THEN 1 ELSE 0 END) DESC, notifCreatedTimeMs DESC LIMIT :limit")
    suspend fun getNotifications(
        type: Int,
        isRead: Boolean = false,
        limit: Int = 20,
        subTypes: List<Int>
    ): MutableList<NotificationEntity>



    /**
     * is_read is always 0 here, and the isRead argument is compared with isClicked. Only rows
     * strictly newer than time qualify, at most 100.
     */
    @Query("SELECT * FROM notification WHERE is_read = 0 AND isClicked = :isRead AND notifCreatedTimeMs > :time ORDER BY notifCreatedTimeMs DESC LIMIT 100")
    suspend fun getNotificationsSinceTime(time: Long, isRead: Boolean): MutableList<NotificationEntity>

    /**
     * Returns uuids of matching ungrouped rows, and callers take the count from the list size; the
     * time bound is exclusive.
     */
    @Query("SELECT uuid FROM notification WHERE  (totalItemCount = 1 OR totalItemCount IS NULL ) AND is_read = 0 AND isClicked = :isRead AND shouldShow = :isShowed AND notifCreatedTimeMs > :time")
    fun getUnreadNotificationCount(time: Long, isRead: Boolean, isShowed: Boolean): MutableList<String>

    /**
     * Filters only by type and the shouldShow flag, with no ordering.
     */
    @Query("SELECT * FROM notification WHERE type in (:types) and shouldShow = :isShowed")
    fun getShowedNotificationsByTypeAndSubType(types: List<String>, isShowed: Boolean): MutableList<NotificationEntity>

    @Query("SELECT * FROM notification WHERE type in (:types) and subType in (:subTypes)")
    fun getNotificationsByTypeAndSubType(types: List<String>, subTypes: List<String>): MutableList<NotificationEntity>

    /**
     * pattern goes straight into LIKE, so the caller supplies any % or _ wildcards.
     */
    @Query("SELECT * FROM notification WHERE type in (:types) and subType in (:subTypes) and message like :pattern")
    fun getNotificationsByTypeSubTypeAndPattern(types: List<String>, subTypes: List<String>, pattern: String): MutableList<NotificationEntity>

    /**
     * Touches only rows currently shown, hiding them and setting is_read to the argument; rows
     * already hidden keep their read flag.
     */
    @Query("UPDATE notification set shouldShow = false, is_read = :isRead WHERE shouldShow = true")
    fun markAllNotificationRead(isRead: Boolean)

    /**
     * Matches the row by primary key; an entity with no matching row changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateNotification(item: NotificationEntity)

    /**
     * Sets both flags for the row with that uuid.
     */
    @Query("UPDATE notification SET isClicked = :clicked, is_read = :isRead WHERE uuid = :uuid")
    fun updateNotificationClickAndReadStatus(clicked: Boolean, isRead: Boolean, uuid: String)

    /**
     * Marks one row, found by uuid, as auto-dismissed.
     */
    @Query("UPDATE notification SET autoDismissed = 1 WHERE uuid = :uuid")
    fun updateAutoDismissed(uuid: String)

    /**
     * Skips rows already read or clicked, returning at most 20. A NULL notificationAction also
     * fails the != test and is left out.
     */
    @Query("SELECT * FROM notification WHERE type = '7' AND subType = '1' AND is_read = 0 AND isClicked = 0 AND notificationAction != 'IRCTC_REVIEW' LIMIT 20")
    suspend fun getDelayedNotifications(): MutableList<NotificationEntity>

    /**
     * Clears isDelayed for one row by id.
     */
    @Query("UPDATE notification SET isDelayed = 0 WHERE id = :id")
    fun markDelayedNotificationAsTriggered(id: Long)

    /**
     * Sets hideInActivity for one row by id.
     */
    @Query("UPDATE notification SET hideInActivity = :hide WHERE id = :id")
    suspend fun updateHideInActivity(id: Long, hide: Boolean)

    /**
     * Counts rows of the subtype whose hideInActivity equals the flag passed as isRead.
     */
    @Query("SELECT count(*) FROM notification WHERE subType = :subType AND hideInActivity = :isRead")
    suspend fun getNotificationCountBySubtype(subType: String, isRead: Boolean): Int

    /**
     * After this runs, the count above with true equals every row of that subtype.
     */
    @Query("UPDATE notification SET hideInActivity = 1 WHERE subType = :subType")
    suspend fun markNotificationReadBySubtype(subType: String)

    /**
     * Several rows can share a notifId, so this returns a list.
     */
    @Query("SELECT * FROM notification WHERE notifId = :notifId")
    fun getNotificationsByNotifId(notifId: String): List<NotificationEntity>

    /**
     * Returns the first row with that uuid, or null if there is none.
     */
    @Query("SELECT * FROM notification WHERE uuid = :uuid")
    fun getNotificationByUUID(uuid: String): NotificationEntity?

    @Query("UPDATE notification set isFollowedBack = 1 WHERE userId = :userId")
    fun updateUserFollowed(userId:String)

    /**
     * Deletes at most the one row whose id matches.
     */
    @Query("DELETE FROM notification WHERE id = :id")
    fun deleteNotificationById(id: Long)

    /**
     * Empties the notification table only; dedup entries stay.
     */
    @Query("DELETE FROM notification")
    suspend fun clearAllNotifications()

    /**
     * Returns every ungrouped row not hidden from the activity list, newest first, with no limit.
     */
    @Query("SELECT * FROM notification WHERE (totalItemCount = 1 OR totalItemCount IS NULL) AND hideInActivity = 0 ORDER BY notifCreatedTimeMs DESC")
    fun getAllNotifications(): List<NotificationEntity>

    /**
     * Returns the type of each row created at or before timeMs, inclusive, with duplicates kept.
     */
    @Query("SELECT type FROM notification WHERE type IS NOT NULL AND notifCreatedTimeMs <= :timeMs")
    fun getTypesUntil(timeMs: Long): List<String>
}
