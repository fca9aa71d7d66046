/*
 * Sends a user's report on a post and reports only whether the request succeeded. Each Boolean
 * flag is turned into 0 or 1 for the request body.
 */
package `in`.calvirio.sharechat.data.repository.post

import app.api.model.ReportPostRequest
import app.network3.ApiResult

class ReportPost(
    private val repository: PostRepository,
    private val postId: String,
    private val reportReason: String,
    private val reportDetail: String,
    private val reportAsSpam: Boolean,
    private val reportAsNSFW: Boolean
) {

    suspend fun submitReport(): Boolean {
        // The spam flag is sent as wrongTag and the NSFW flag as adultContent.
        val flag1true = if (reportAsSpam) 1 else 0
        val flag2true = if (reportAsNSFW) 1 else 0
        val reportRequest = ReportPostRequest(
            postId = postId,
            reason = reportReason,
            message = reportDetail,
            adultContent = flag2true,
            wrongTag = flag1true
        )
        val baseRequest = repository.getBaseRequest(reportRequest)
        val bodyFetchResult = repository.postService.fetchTypedPosts53(baseRequest)
        // Any result other than ApiResult.Success, whatever its kind, becomes false; no error
        // detail is passed back.
        if (bodyFetchResult is ApiResult.Success) {
            return true
        }
        return false
    }
}
