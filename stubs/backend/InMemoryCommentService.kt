// Stand-in: the backend's comment calls, which can't be had. Comments, their authors and creators'
// supporters are kept in memory, seeded from stubs/data/comments.json (posts' authors from the feed service); what it is sent (pins,
// deletions, blocks, reports) changes what it answers. While `offline` every call fails.
package backend

import app.api.model.BaseRequest
import app.comment.model.CommentBulkRequest
import app.comment.model.CommentData
import app.comment.model.CommentFetchPayload
import app.comment.model.CommentFetchRequest
import app.comment.model.CommentFetchResponse
import app.comment.model.CommentNudgeResponse
import app.comment.model.DeleteCommentRequest
import app.comment.model.LeaderboardMeta
import app.comment.model.PinCommentRequest
import app.comment.network.CommentService
import app.network3.ApiResult
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.IOException
import network.InMemoryVideoFeedService
import sharechat.library.cvo.UserEntity

class InMemoryCommentService(seed: String, private val feeds: InMemoryVideoFeedService) : CommentService {
    private class Seed(
        val users: List<UserEntity> = emptyList(),
        val comments: List<CommentData> = emptyList(),
        val supporters: Map<String, List<String>> = emptyMap(),
    )

    private val gson = Gson()
    private val users: Map<String?, UserEntity>
    private val comments: MutableList<CommentData>
    private val supporters: Map<String, List<String>>
    val pinned = mutableMapOf<String, String>()
    val blockedUsers = mutableSetOf<String>()
    val reports = mutableListOf<CommentBulkRequest>()

    @Volatile
    var offline = false

    init {
        val data = gson.fromJson(seed, Seed::class.java)
        users = data.users.associateBy { it.userId }
        comments = data.comments.toMutableList()
        supporters = data.supporters
    }

    private fun online() {
        if (offline) throw IOException("offline")
    }

    private fun find(postId: String?, commentId: String?) = comments.firstOrNull { it.postId == postId && it.commentId == commentId }

    /** A post's comments (entityType "post") or a comment's replies; the pinned one first, blocked authors left out. */
    override suspend fun fetchReplies(request: BaseRequest<CommentFetchRequest>): CommentFetchResponse {
        online()
        val query = request.payload
        val page = comments.filter {
            it.authorId !in blockedUsers &&
                if (query.entityType == "post") it.postId == query.entityId && it.parentId == null else it.parentId == query.entityId
        }.sortedByDescending { it.commentId == (query.pinnedId.ifEmpty { pinned[query.entityId] }) }
        val userData = JsonObject()
        page.mapNotNull { users[it.authorId] }.forEach { userData.add(it.userId, gson.toJsonTree(it)) }
        return CommentFetchResponse(CommentFetchPayload(userData, page, page.lastOrNull()?.commentId))
    }

    /** A nudge to comment on an entity the user has not commented on yet. */
    override suspend fun fetchNudge(entityId: String, entityType: String, userId: String): ApiResult<CommentNudgeResponse> {
        online()
        val commented = comments.any { it.authorId == userId && (it.postId == entityId || it.parentId == entityId) }
        return if (commented) ApiResult.Failure(404, "No nudge") else ApiResult.Success(CommentNudgeResponse(entityId, entityType))
    }

    override suspend fun pinComment(request: PinCommentRequest) {
        online()
        val comment = find(request.postId, request.commentId) ?: throw IOException("No such comment")
        pinned[comment.postId!!] = comment.commentId!!
    }

    override suspend fun unpinComment(postId: String?, commentId: String?) {
        online()
        if (postId == null || pinned[postId] != commentId) throw IOException("Comment is not pinned")
        pinned.remove(postId)
    }

    /** Only the comment's author may delete it. */
    override suspend fun deleteComment(request: BaseRequest<DeleteCommentRequest>): ApiResult<Unit> {
        online()
        val comment = find(request.payload.postId, request.payload.commentId) ?: return ApiResult.Failure(404, "No such comment")
        if (comment.authorId != request.userId) return ApiResult.Failure(403, "Not the author")
        comments.remove(comment)
        return ApiResult.Success(Unit)
    }

    /** Deleting several comments is the post author's; refused when a comment is not on the post. */
    override suspend fun performAction(request: BaseRequest<CommentBulkRequest>): ApiResult<Unit> {
        online()
        val action = request.payload
        val targets = action.commentIds.map { find(action.postId, it) ?: return ApiResult.Failure(404, "No such comment $it") }
        when (action.action) {
            "delete" -> comments.removeAll(targets)
            "block" -> targets.mapNotNullTo(blockedUsers) { it.authorId }
            else -> reports.add(action)
        }
        return ApiResult.Success(Unit)
    }

    override suspend fun fetchLeaderboard(postId: String): LeaderboardMeta {
        online()
        val authorId = feeds.allPosts().firstOrNull { it.postId == postId }?.post?.authorId
        return LeaderboardMeta(!supporters[authorId].isNullOrEmpty())
    }

    override suspend fun fetchTopSupporters(authorId: String, postId: String): List<String> {
        online()
        return supporters[authorId].orEmpty()
    }

    companion object {
        @JvmStatic
        fun seeded(feeds: InMemoryVideoFeedService): InMemoryCommentService = InMemoryCommentService(
            InMemoryCommentService::class.java.getResourceAsStream("/stubdata/comments.json")
                ?.bufferedReader()?.use { it.readText() } ?: "{}", feeds
        )
    }
}
