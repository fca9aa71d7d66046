/*
 * Maps phone contacts in the contacts table and joins them with the user table for contacts who
 * have accounts. None of the methods suspend, so each call blocks its thread, and Room refuses to
 * run them on the main thread unless main-thread queries are allowed.
 */
package sharechat.library.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import sharechat.library.cvo.ContactEntity
import sharechat.library.cvo.UserEntity

@Dao
interface ContactDao {
    /**
     * Both insert overloads replace an existing row with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: ContactEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: List<ContactEntity>)

    /**
     * A NULL shareChatUserId fails the != 0 test as well, so only contacts linked to a nonzero
     * user id are returned.
     */
    @Query("SELECT * FROM contacts WHERE shareChatUserId!=0")
    fun loadAllContactEntities(): List<ContactEntity>

    /**
     * A contact whose isShareChatUser is NULL matches neither true nor false here; those rows are
     * the ones loadAllUnsyncedContactEntities returns.
     */
    @Query("SELECT * FROM contacts WHERE isShareChatUser=:isSynced")
    fun loadAllContactEntities(isSynced: Boolean): List<ContactEntity>

    /**
     * Sorting by contactName keeps pages stable; with the default limit, offset 40 returns the
     * third page of 20.
     */
    @Query("SELECT * FROM contacts WHERE isShareChatUser=:isSynced ORDER BY contactName LIMIT :limit OFFSET :offset")
    fun loadAllContactEntitiesForPagination(isSynced: Boolean, offset: Int, limit: Int = 20): List<ContactEntity>

    /**
     * The inner join drops contacts with no matching user row, and the aliases map columns onto
     * UserEntity fields. Users with a non-null randomBadgeName come first, then those with higher
     * shareableChat.
     */
    @Query("SELECT u.id AS id, uc.mobile AS phone, uc.contactName AS name, " +
            "u.userName AS userId, u.userHandle AS userHandle, u.bio AS bio, u.userPic AS userPic," +
            " u.isFollowing AS isFollowing, u.isFollowed AS isFollowed, u.enableReshare AS enableReshare," +
            " u.chatUrl AS chatUrl, u.badge AS badge, u.contactDisplayText AS shortCode," +
            " u.appVersion AS appVersion, u.isInShareChat AS isInShareChat," +
            " u.followsMe AS followsMe, u.shareableChat AS shareableChat " +
            "FROM user u INNER JOIN contacts uc ON u.id=uc.shareChatUserId ORDER BY CASE WHEN u.randomBadgeName IS NULL THEN 0 ELSE 1 END DESC, shareableChat DESC LIMIT :limit OFFSET :offset")
    fun loadAllShareChatContactEntitiesForPagination(offset: Int, limit: Int = 20): List<UserEntity>

    /**
     * Room returns the first matching row, or null when no contact has that number.
     */
    @Query("SELECT * FROM contacts WHERE mobile = :phoneNumber")
    fun loadContactEntityWithPhoneNumber(phoneNumber: String): ContactEntity?

    @Query("SELECT * FROM contacts WHERE isShareChatUser IS NULL LIMIT :limit")
    fun loadAllUnsyncedContactEntities(limit: Int): List<ContactEntity>
}
