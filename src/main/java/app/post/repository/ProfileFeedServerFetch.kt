package app.post.repository

import app.api.model.ProfileFeedRequest
import app.experiment.Variant
import app.feed2.PostFeedContainer
import app.di.singletons.DispatcherProvider2
import kotlinx.coroutines.launch
import sharechat.library.cvo.FeedType
import util.immutable.recordCrash

/**
 * Fetches the profile feed from the server and writes the results into the local Room DB.
 *
 * Steps:
 *   1. Request the profile feed with the given [variant]
 *   2. Start a background write of the returned posts and users into Room
 *   3. Preserve AuthorRole + IsPinned from any already-cached posts
 *   4. Pass the container through the repository's metadata step and return it
 *
 * The DB write is fire-and-forget; its errors are only recorded.
 * When the profile belongs to the signed-in user the cached profile feed is replaced,
 * otherwise the posts and their authors are inserted.
 * Failures of the fetch itself are recorded and returned as [Result.failure].
 */
class ProfileFeedServerFetch(
    private val repository: PostRepository,
    private val lastOffset: String,
    private val userId: String,
    private val isRefresh: Boolean,
    private val variant: Variant
) {
    suspend fun fetch(): Result<PostFeedContainer> {
        val currentTimeMillis = repository.applicationUtils.currentTimeMillis()
        // Only this exact offset string counts as the first page; any other value is treated as a
        // continuation cursor.
        val isInitialOffset = lastOffset == "9223372036854775807"
        return try {
            val response = repository.postService.fetchTypedPosts50(
                authRequest = repository.fetchProfileFeed(
                    ProfileFeedRequest(
                        profileUserId = userId,
                        offsetIdentifier = lastOffset,
                        eTime = currentTimeMillis,
                        isRequestWithNewParms = if (isInitialOffset) 1 else 0,
                        lib = "",
                        flush = isRefresh,
                        variant = variant.variant
                    )
                ),
                header = repository.defaultParams()
            )
            val payload = response.payload

            // Fire-and-forget DB write; failures are only recorded
            repository.applicationScope.launch(DispatcherProvider2.baseContext() + DispatcherProvider2.dispatchers().io()) {
                runCatching {
                    val currentUserId = repository.authManager.getUser().userId
                    // Another user's profile only adds posts and authors; the signed-in user's own
                    // feed is replaced from this offset, and the final flag marks the first page.
                    if (userId != currentUserId) {
                        repository.postDbHelper.insertPosts(payload.posts.mapNotNull { it.post })
                        repository.userDbHelper.value.insertUsersAsync(
                            users = payload.posts.mapNotNull { it.user },
                            isProfileUser = true
                        )
                    } else {
                        repository.postDbHelper.replaceFeedPosts(
                            payload.posts,
                            FeedType.PROFILE,
                            lastOffset,
                            lastOffset == "9223372036854775807"
                        )
                    }
                }.getOrElse { recordCrash(it, false) }
            }

            val posts = payload.posts

            // The last post's id becomes the next cursor. An empty page gives a null token, and a
            // null post in the last item throws, so the whole fetch fails.
            val lastPost = if (posts.isNotEmpty()) posts.last().post!!.postId else null

            val postDao = repository.postDbHelper.appDatabase.postDao()
            val existingPosts = postDao.loadPosts(
                posts.mapNotNull { it.post?.postId }
            )

            posts.forEach { container ->
                val postId = container.post?.postId
                existingPosts.forEach { entity ->
                    if (entity.postId == postId) {
                        // A cached role wins only when it is non-null, so an empty cache never
                        // clears a role from the server.
                        if (entity.authorRole != null) {
                            container.post?.authorRole = entity.authorRole
                        }
                        // Pinned state always comes from the cached copy whenever a matching row
                        // exists.
                        container.post?.setPinned(entity.isPinned)
                    }
                }
            }

            val postsContainer = PostFeedContainer(
                success = true,
                posts = posts,
                lastToken = lastPost
            )

            repository.applyPostMetadata(postsContainer)
            Result.success(postsContainer)
        } catch (throwable: Throwable) {
            // Any failure, including in the cache lookup, is recorded and returned rather than
            // thrown.
            recordCrash(throwable, false)
            Result.failure(throwable)
        }
    }
}
