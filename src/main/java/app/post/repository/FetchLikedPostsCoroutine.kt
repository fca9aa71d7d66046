/*
 * Chooses between cached and server liked posts, and applies post metadata to whichever container
 * results.
 */
package app.post.repository

import app.post.db.LoadLikedPostsCoroutine
import app.feed2.PostFeedContainer
import kotlinx.coroutines.withContext

internal suspend fun PostRepository.fetchLikedPosts(
        useNetwork: Boolean,
        userId: String?,
        referencePostId: String?,
        filterBy: String?,
        currentTime: Int,
): PostFeedContainer {
    var result: PostFeedContainer?
    if (!useNetwork) {
        result =
                withContext(postDbHelper.schedulerProvider.dispatcher()) {
                    // The cached path ignores userId and filterBy; only referencePostId and
                    // currentTime reach the database load.
                    app.post.db.LoadLikedPostsCoroutine(
                            referencePostId,
                            currentTime
                    )
                }
    } else {
        result =
                withContext(this.schedulerProvider.dispatcher()) {
                    // referencePostId becomes the server offset. Because withContext's own scope
                    // is passed in, withContext waits for the cache write launched there before it
                    // returns.
                    fetchLikedPostsServer(this, referencePostId, userId, filterBy)
                }
    }

    applyPostMetadata(result)
    return result
}
