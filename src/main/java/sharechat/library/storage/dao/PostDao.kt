/*
 * A Room DAO for cached posts and users and for the post_mapper rows that order each feed by type.
 * Posts and users are upserted with REPLACE. Mappers use the default insert, which aborts on a key
 * conflict, so a duplicate mapper fails the insert instead of replacing it.
 */
package sharechat.library.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import sharechat.library.cvo.FeedType
import sharechat.library.cvo.PostEntity
import sharechat.library.cvo.PostMapperEntity
import sharechat.library.cvo.UserEntity

/** Posts kept locally, their authors, and which feed page each post sits on (post_mapper). */
@Dao
interface PostDao {
    /**
     * Rows come back in no guaranteed order and omit ids that are not stored, so feed order has to
     * come from loadFeed's mappers.
     */
    @Query("SELECT * FROM post WHERE id IN (:postIds)")
    fun loadPosts(postIds: List<String>): List<PostEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPosts(posts: List<PostEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUsers(users: List<UserEntity>)

    @Query("SELECT * FROM user WHERE id IN (:userIds)")
    fun loadUsers(userIds: List<String>): List<UserEntity>

    @Insert
    fun insertMappers(mappers: List<PostMapperEntity>)

    /**
     * Removes only the feed's mapper rows; the posts and users they pointed to stay in their
     * tables.
     */
    @Query("DELETE FROM post_mapper WHERE Type = :type")
    fun deleteFeed(type: FeedType)

    @Query("SELECT * FROM post_mapper WHERE Type = :type ORDER BY id ASC")
    fun loadFeed(type: FeedType): List<PostMapperEntity>
}
