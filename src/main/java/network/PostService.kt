/*
 * Declares the backend's post calls and the page types they return. Most feed calls return
 * PostFeedResponse, whose data is the same PostFeedPayload it wraps. The report, reschedule and
 * scheduled-post calls return ApiResult instead. Every call is a suspend function and must run
 * inside a coroutine.
 */
package network

import app.api.model.BaseRequest
import app.api.model.ProfileFeedRequest
import app.api.model.ReportPostRequest
import app.feed2.FeedPostItem
import app.network3.ApiResult

/** A page of posts as the backend sends it; [offset] is the next page's cursor. */
class PostFeedPayload(val posts: List<FeedPostItem>, val offset: String?, val firstPostOffset: String? = null)

class PostFeedResponse(val payload: PostFeedPayload) {
    /**
     * Returns payload itself, so data and payload are the same object.
     */
    val data: PostFeedPayload get() = payload
}

/** The backend's post calls (Retrofit-style; the app's network module hands out the implementation). */
interface PostService {
    /** Posts with the same audio as the post [comboTemplateId]. */
    suspend fun fetchAudioFeed(
        offset: Int,
        from: String,
        comboTemplateId: String,
        limit: Int,
        isMusicFeedFresh: Boolean?,
        internalBaseRequest: BaseRequest<Unit>,
    ): PostFeedResponse

    /** Reports a post. */
    suspend fun fetchTypedPosts53(request: BaseRequest<ReportPostRequest>): ApiResult<Unit>

    /**
     * Returns the payload directly, without the PostFeedResponse wrapper the other feed calls use.
     */
    suspend fun fetchPopularLensPosts(
        headers: Map<String, String>,
        userId: String?,
        language: String,
        fromAppLaunch: Boolean,
        lensId: String?,
    ): PostFeedPayload

    suspend fun fetchLikedPosts(request: BaseRequest<ProfileFeedRequest>, headers: Map<String, String>): PostFeedResponse

    /** Moves a scheduled post to [scheduleTime] (ms); a time gone by is refused (412) with the reason. */
    suspend fun reschedulePost(contentId: String, scheduleTime: Long, caption: String?): ApiResult<app.schedulepost.ScheduleResponse>

    /**
     * Returns a single FeedPostItem for an integer reference id, not a page.
     */
    suspend fun fetchScheduledPosts(referencePostId: Int): ApiResult<FeedPostItem>

    /** A page of a user's profile feed. */
    suspend fun fetchTypedPosts50(authRequest: BaseRequest<ProfileFeedRequest>, header: Map<String, String>): PostFeedResponse
}
