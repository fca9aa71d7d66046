/*
 * Builds the request wrappers and headers for post calls and tidies the feed pages that come back.
 * getBaseRequest wraps any payload with the signed-in user's id and language name.
 * updateTagSearches and applyPostMetadata work on a page after it arrives. The first records the
 * page's tags per API under a lock. The second fills in missing authors from the local database.
 */
package `in`.calvirio.sharechat.data.repository.post

import app.api.model.BaseRequest
import app.compose.draft.PostDraft
import app.network3.ApiResult
import app.schedulepost.ScheduleResponse
import app.api.model.ProfileFeedRequest
import app.feed2.FeedPostItem
import app.feed2.PostFeedContainer
import app.post.db.PostDbHelper
import app.post.db.UserDbHelper
import app.util2.ApplicationUtils
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import moj.core.auth.AuthManager
import network.PostService

/**
 * The posts' repository: pages of feeds from the backend ([postService]) and from the local copy
 * ([postDbHelper]), with the tags seen in them kept for search.
 */
class PostRepository(
    val postService: PostService,
    val postDbHelper: PostDbHelper,
    val authManager: AuthManager,
    @get:JvmName("applicationUtils") val applicationUtils: ApplicationUtils,
    val applicationScope: CoroutineScope,
    val schedulerProvider: DispatcherProvider,
) {
    /**
     * Built on first use from the same database that postDbHelper holds, so creating the
     * repository creates no UserDbHelper.
     */
    val userDbHelper: Lazy<UserDbHelper> = lazy { UserDbHelper(postDbHelper.appDatabase) }
    val eventUtil: DispatcherProvider get() = schedulerProvider

    /** Tag id to tag name, of the tags of the posts the backend sent, by the API that sent them. */
    val tagSearches = mutableMapOf<String, MutableMap<String, String?>>()

    /** Moves the scheduled post [contentId] to [scheduleTime]; a failed call is an [ApiResult.Error]. */
    suspend fun reschedulePost(contentId: String, scheduleTime: Long, draft: PostDraft): ApiResult<ScheduleResponse> =
        try {
            // Only the draft's text is sent with the new time; the draft's other fields are not
            // sent.
            postService.reschedulePost(contentId, scheduleTime, draft.text)
        } catch (e: Exception) {
            // Any Exception from the call comes back as an Error value, so callers check the
            // result instead of catching. Throwables that are not Exceptions still propagate.
            ApiResult.Error(e)
        }

    fun getApplicationUtils(): ApplicationUtils = applicationUtils

    fun <T> getBaseRequest(payload: T): BaseRequest<T> {
        // With no signed-in user, both the id and the language are null, and the payload is still
        // wrapped.
        val user = authManager.getUserOrNull()
        return BaseRequest(user?.userId, user?.userLanguage?.englishName, payload)
    }

    /**
     * With a Unit payload, the wrapper carries only the user's id and language.
     */
    fun getRequestParams(): BaseRequest<Unit> = getBaseRequest(Unit)

    fun fetchProfileFeed(request: ProfileFeedRequest): BaseRequest<ProfileFeedRequest> = getBaseRequest(request)

    /** The headers every feed call sends. */
    fun defaultParams(): Map<String, String> = mapOf("network" to applicationUtils.getConnectionData())

    /** The device's location headers; the app asks for no location, so only the keys' absence is sent. */
    fun getLocationHeadersMap(): Map<String, String> = emptyMap()

    fun updateTagSearches(apiName: String, posts: List<FeedPostItem>) {
        // Posts without a post or a tagId are skipped. A repeated tagId keeps the last name: tag
        // ids t1, t1 and null give one entry, for t1.
        val tags = posts.mapNotNull { it.post }.filter { it.tagId != null }.associate { it.tagId!! to it.tagName }
        if (tags.isEmpty()) return
        // The lock on the outer map covers both getOrPut and putAll, so pages from different APIs
        // can be recorded at once. A later name for the same tag id overwrites the earlier one.
        synchronized(tagSearches) { tagSearches.getOrPut(apiName) { mutableMapOf() }.putAll(tags) }
    }

    /** Gives each post without its author the author kept locally. */
    fun applyPostMetadata(container: PostFeedContainer) {
        // Authors are deduplicated, so the query asks for each author once. Posts that lack both
        // user and post are left out.
        val missing = container.posts.filter { it.user == null }.mapNotNull { it.post?.authorId }.distinct()
        if (missing.isEmpty()) return
        // Keyed by the user's id so that each post finds its author in one lookup.
        val users = postDbHelper.appDatabase.postDao().loadUsers(missing).associateBy { it.id }
        // A post whose author is not stored locally gets null, which leaves it as it was.
        container.posts.filter { it.user == null }.forEach { it.user = users[it.post?.authorId] }
    }
}
