package network

// Stand-in for the backend's post calls, which can't be had: it answers from the posts of the
// in-memory video feed backend and keeps what it is sent (reports, likes, scheduled posts).

import app.api.model.BaseRequest
import app.api.model.ProfileFeedRequest
import app.api.model.ReportPostRequest
import app.feed2.FeedPostItem
import app.network3.ApiResult
import app.schedulepost.ScheduleResponse

class InMemoryPostService(private val feeds: InMemoryVideoFeedService) : PostService {

    val reports = mutableListOf<ReportPostRequest>()
    private val likes = mutableMapOf<String, MutableList<String>>()
    private val scheduled = mutableListOf<FeedPostItem>()

    /** The user liked the post; their liked feed lists it first. */
    fun like(userId: String, postId: String) {
        synchronized(likes) { likes.getOrPut(userId) { mutableListOf() }.add(0, postId) }
    }

    fun schedule(item: FeedPostItem) {
        synchronized(scheduled) { scheduled.add(item) }
    }

    private fun byId(postId: String?) = feeds.allPosts().firstOrNull { it.postId == postId }

    /** The posts after the post [cursor] (from the start when it is not among them). */
    private fun after(posts: List<FeedPostItem>, cursor: String?, limit: Int): PostFeedPayload {
        val start = posts.indexOfFirst { it.postId == cursor } + 1
        val page = posts.drop(start).take(limit)
        return PostFeedPayload(page, page.lastOrNull()?.postId, posts.firstOrNull()?.postId)
    }

    override suspend fun fetchAudioFeed(
        offset: Int,
        from: String,
        comboTemplateId: String,
        limit: Int,
        isMusicFeedFresh: Boolean?,
        internalBaseRequest: BaseRequest<Unit>,
    ): PostFeedResponse {
        val audioId = byId(comboTemplateId)?.post?.audioId
        val same = feeds.allPosts().filter { audioId != null && it.post?.audioId == audioId }.distinctBy { it.postId }
        val page = same.drop(offset).take(limit)
        return PostFeedResponse(PostFeedPayload(page, (offset + page.size).toString()))
    }

    override suspend fun fetchTypedPosts53(request: BaseRequest<ReportPostRequest>): ApiResult<Unit> {
        if (byId(request.payload.postId) == null) return ApiResult.Failure(404, "No post ${request.payload.postId}")
        synchronized(reports) { reports.add(request.payload) }
        return ApiResult.Success(Unit)
    }

    override suspend fun fetchPopularLensPosts(
        headers: Map<String, String>,
        userId: String?,
        language: String,
        fromAppLaunch: Boolean,
        lensId: String?,
    ): PostFeedPayload {
        val posts = feeds.allPosts().filter { lensId == null || it.post?.tagId == lensId }
        return PostFeedPayload(posts, lensId)
    }

    override suspend fun fetchLikedPosts(request: BaseRequest<ProfileFeedRequest>, headers: Map<String, String>): PostFeedResponse {
        val ids = synchronized(likes) { likes[request.payload.profileUserId].orEmpty().toList() }
        val liked = ids.mapNotNull { byId(it) }
        val cursor = request.payload.offsetIdentifier?.takeIf { it != Long.MAX_VALUE.toString() }
        return PostFeedResponse(after(liked, cursor, request.payload.limit))
    }

    /** When each scheduled post goes out (ms), by post id. */
    val scheduleTimes = mutableMapOf<String, Long>()

    override suspend fun reschedulePost(contentId: String, scheduleTime: Long, caption: String?): ApiResult<ScheduleResponse> {
        if (synchronized(scheduled) { scheduled.none { it.postId == contentId } }) return ApiResult.Failure(404, ScheduleResponse("No scheduled post $contentId"))
        if (scheduleTime <= System.currentTimeMillis()) return ApiResult.Failure(412, ScheduleResponse("The schedule time has passed"))
        synchronized(scheduleTimes) { scheduleTimes[contentId] = scheduleTime }
        return ApiResult.Success(ScheduleResponse("Rescheduled"))
    }

    override suspend fun fetchScheduledPosts(referencePostId: Int): ApiResult<FeedPostItem> {
        val item = synchronized(scheduled) { scheduled.firstOrNull { it.postId == referencePostId.toString() } }
            ?: return ApiResult.Failure(404, "No scheduled post $referencePostId")
        return ApiResult.Success(item)
    }

    override suspend fun fetchTypedPosts50(authRequest: BaseRequest<ProfileFeedRequest>, header: Map<String, String>): PostFeedResponse {
        val request = authRequest.payload
        val own = feeds.allPosts().filter { it.post?.authorId == request.profileUserId }.distinctBy { it.postId }
        val cursor = request.offsetIdentifier?.takeIf { it != Long.MAX_VALUE.toString() }
        return PostFeedResponse(after(own, cursor, request.limit))
    }
}
