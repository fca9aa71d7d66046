/*
 * Requests one page of liked posts for a user from the server. In the background it caches the
 * page when the user is the signed-in user, and it updates tag searches. It returns the page with
 * metadata applied.
 */
package app.post.repository

import app.experiment.Variant
import app.feed2.PostFeedContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.api.model.ProfileFeedRequest
import sharechat.library.cvo.FeedType

internal suspend fun PostRepository.fetchLikedPostsServer(
        scope: CoroutineScope,
        offset: String?,
        userId: String?,
        filterBy: String?,
): PostFeedContainer {
    val limit = getApplicationUtils().limit()
    // Only an offset equal to Long.MAX_VALUE as text counts as a request from the start. For
    // example, "9223372036854775807" gives refreshType 1; any other offset, including null, gives
    // 0.
    val tileAtBeginning = offset == Long.MAX_VALUE.toString()
    val refreshType = if (tileAtBeginning) 1 else 0
    val variant = Variant.CONTROL.variant
    val units = ProfileFeedRequest(offset, userId, limit, refreshType, filterBy, false, variant)
    val user = authManager.getUserOrNull()
    val id: String? = user?.userId
    val d = postService.fetchLikedPosts(getBaseRequest(units), getLocationHeadersMap())
    val offsetContainer = d.payload

    // Cache the posts only when they belong to the logged-in user, then update tag searches
    scope.launch {
        // With no signed-in user, id is null, so a null userId also matches and gets cached.
        if (userId == id) {
            offsetContainer.posts.let { list ->
                postDbHelper.replaceFeedPosts(
                        list,
                        FeedType.LIKED_POSTS,
                        offset,
                        offset == Long.MAX_VALUE.toString(),
                )
            }
        }
        this@fetchLikedPostsServer.updateTagSearches("likedPosts", offsetContainer.posts)
    }
    // firstPostOffset is carried over from the payload alongside posts and offset.
    val units2 =
            PostFeedContainer(
                    true,
                    offsetContainer.posts,
                    offsetContainer.offset,
                    firstPostOffset = offsetContainer.firstPostOffset
            )
    applyPostMetadata(units2)
    return units2
}
