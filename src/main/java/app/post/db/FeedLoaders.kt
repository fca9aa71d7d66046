/*
 * Reads pages of stored posts from PostDbHelper for several feeds, each returned as a
 * PostFeedContainer marked as not from the network. Music pages match by page index and audio,
 * while the profile and liked feeds page by the last post id seen. The lens feed returns every
 * match at once. The top-level loaders return an empty container when PostDbHelper.instance is
 * null.
 */
package app.post.db

import app.feed2.PostFeedContainer
import kotlinx.coroutines.CoroutineScope
import sharechat.library.cvo.FeedType

/** Reads a stored page of the feed of posts with the same audio as [postId]; [offset] is the page index. */
class LoadMusicFeedCoroutine(
    private val limit: Int,
    private val offset: String,
    private val postId: String,
    private val topicId: String?,
    private val postDbHelper: PostDbHelper,
    private val feedType: FeedType,
) : suspend (CoroutineScope) -> PostFeedContainer {
    override suspend fun invoke(scope: CoroutineScope): PostFeedContainer {
        val posts = postDbHelper.loadFeed(feedType) {
            // The row's audioId is compared with postId, and a null topicId keeps every topic.
            it.audioId == postId && it.offset == offset && (topicId == null || it.topicId == topicId)
        }.take(limit)
        // The next page is the offset plus one, e.g. "3" gives "4"; a non-numeric offset gives
        // null.
        val next = offset.toIntOrNull()?.plus(1)?.toString()
        // A page counts as last only when it is empty, so a non-empty page always leads to one
        // more fetch.
        return PostFeedContainer(isNetworkCall = false, posts = posts, offset = next, isLastPage = posts.isEmpty())
    }
}

/** Reads a stored profile feed page: the posts of [profileUserId] after the post [lastOffset]. */
class ProfileFeedCoroutine(
    private val lastOffset: String,
    private val postDbHelper: PostDbHelper,
    private val profileUserId: String,
) {
    suspend fun invoke(): PostFeedContainer {
        val all = postDbHelper.loadFeed(FeedType.PROFILE).filter { it.post?.authorId == profileUserId }
        // indexOfFirst gives -1 when lastOffset isn't found, so start becomes 0 and paging
        // restarts from the first post.
        val start = all.indexOfFirst { it.postId == lastOffset } + 1
        val posts = all.drop(start).take(PAGE)
        // e.g. with 25 posts, start 20 gives 5 posts and 20 + 10 >= 25 marks the last page; the
        // next offset is this page's last post id.
        return PostFeedContainer(false, posts, posts.lastOrNull()?.postId, isLastPage = start + PAGE >= all.size)
    }

    private companion object {
        const val PAGE = 10
    }
}

/** The stored lens feed: posts of [lensId] (all lenses when null), of [userId] when given. */
fun LoadLensFeedCoroutine(feedType: FeedType, userId: String?, lensId: String?): PostFeedContainer {
    val helper = PostDbHelper.instance ?: return PostFeedContainer()
    // These rows keep the lens id in their offset field.
    val posts = helper.loadFeed(feedType) { lensId == null || it.offset == lensId }
        .filter { userId == null || it.post?.authorId == userId }
    // The lens id itself is returned as the container's offset.
    return PostFeedContainer(false, posts, lensId)
}

/** The stored liked posts, after the post [referencePostId] ([currentTime] stamps the read). */
fun LoadLikedPostsCoroutine(referencePostId: String?, currentTime: Int): PostFeedContainer {
    val helper = PostDbHelper.instance ?: return PostFeedContainer()
    // A currentTime of 0 or below turns the saved-time filter off.
    val all = helper.loadFeed(FeedType.LIKED_POSTS) { it.savedTimeInSec <= currentTime || currentTime <= 0 }
    // A null referencePostId, or an id that isn't found (index -1), starts at the first post.
    val start = if (referencePostId == null) 0 else all.indexOfFirst { it.postId == referencePostId } + 1
    val posts = all.drop(start)
    return PostFeedContainer(false, posts, posts.lastOrNull()?.postId)
}
