/*
 * Builds feeds from post_mapper rows, where each row of a given type points to a post. The mapper
 * id sets the feed order.
 */
package sharechat.library.storage.dao

import androidx.room.Dao
import androidx.room.Query
import sharechat.library.cvo.FeedType
import sharechat.library.cvo.PostEntity
import sharechat.library.cvo.PostMapperEntity

@Dao
interface FollowExperimentDao {

    /**
     * Posts are returned in ascending mapper id order, and a post mapped twice for the same type
     * appears twice.
     */
    @Query("SELECT p.* FROM post p, post_mapper m WHERE p.id = m.postId AND m.Type = :type ORDER BY m.id ASC LIMIT :limit OFFSET :offset")
    fun getFollowFeed(type: FeedType, offset: Int, limit: Int = 20): List<PostEntity>

    /**
     * Counts mapper rows rather than distinct posts, so it can exceed the number of distinct posts
     * in the feed.
     */
    @Query("SELECT count(*) FROM post_mapper m WHERE m.Type = :type")
    fun getFollowFeedCount(type: FeedType): Int

    /**
     * Returns the mapper row with the lowest id for the type, or null if the feed is empty.
     */
    @Query("SELECT m.* FROM post_mapper m WHERE m.Type = :type ORDER BY m.id ASC LIMIT 1 ")
    fun getFirstMapperEntity(type: FeedType): PostMapperEntity?

    @Query("SELECT m.* FROM post_mapper m WHERE m.Type = :type ORDER BY m.id DESC LIMIT 1")
    fun getLastMapperEntity(type: FeedType): PostMapperEntity?
}
