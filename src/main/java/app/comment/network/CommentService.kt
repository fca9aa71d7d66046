/*
 * Lists the backend's comment calls, all suspending. Calls typed ApiResult report failure in their
 * result. The others return bare values, so they can signal failure only by throwing. Callers have
 * to wrap those others.
 */
package app.comment.network

import app.api.model.BaseRequest
import app.comment.model.CommentBulkRequest
import app.comment.model.CommentFetchRequest
import app.comment.model.CommentFetchResponse
import app.comment.model.CommentNudgeResponse
import app.comment.model.DeleteCommentRequest
import app.comment.model.LeaderboardMeta
import app.comment.model.PinCommentRequest
import app.network3.ApiResult

/** The backend's comment calls. */
interface CommentService {
    /**
     * Despite its name, this returns a full page of comments together with their authors and the
     * next offset.
     */
    suspend fun fetchReplies(request: BaseRequest<CommentFetchRequest>): CommentFetchResponse
    suspend fun fetchNudge(entityId: String, entityType: String, userId: String): ApiResult<CommentNudgeResponse>
    suspend fun pinComment(request: PinCommentRequest)
    suspend fun unpinComment(postId: String?, commentId: String?)
    suspend fun deleteComment(request: BaseRequest<DeleteCommentRequest>): ApiResult<Unit>
    suspend fun performAction(request: BaseRequest<CommentBulkRequest>): ApiResult<Unit>
    suspend fun fetchLeaderboard(postId: String): LeaderboardMeta
    suspend fun fetchTopSupporters(authorId: String, postId: String): List<String>
}
