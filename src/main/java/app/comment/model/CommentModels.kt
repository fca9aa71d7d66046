/*
 * Holds the comment data sent to and from the backend: comments and their pages, fetch, delete,
 * pin and bulk-action requests, the nudge and leaderboard replies, config, and the result of a
 * bulk action. Most fields are nullable with null defaults, so a reply that lacks a field still
 * parses.
 */
package app.comment.model

import com.google.gson.JsonElement
import sharechat.library.cvo.UserEntity

/** A comment as the backend sends it; [author] is filled from the page's users. */
data class CommentData(
    val commentId: String? = null,
    val postId: String? = null,
    val parentId: String? = null,
    val authorId: String? = null,
    val text: String? = null,
) {
    /**
     * As a JVM transient field, author is skipped by Gson in both directions and must be filled in
     * after parsing.
     */
    @Transient
    var author: UserEntity? = null
}

/** A page of comments, the users who wrote them keyed by user id, and the offset of the next page. */
class CommentFetchPayload(val userData: JsonElement, val commentList: List<CommentData>, val offset: String?)

/**
 * The reply's body sits under payload.
 */
class CommentFetchResponse(val payload: CommentFetchPayload)

data class CommentFetchRequest(
    val entityId: String,
    val entityType: String,
    val commentType: String,
    val pinnedId: String,
    val contextId: String,
    val source: String,
    val userLanguage: String,
    val pinnedReplies: Boolean,
)

data class DeleteCommentRequest(val commentId: String, val postId: String, val commentType: String)

/**
 * Every field is nullable, so a request can be built from a partly known comment.
 */
data class PinCommentRequest(val postId: String?, val commentId: String?, val commentAuthorName: String?)

/** Several comments of a post acted on at once: "delete", "block" (their authors) or "report". */
data class CommentBulkRequest(val postId: String, val commentIds: List<String>, val action: String, val reason: String?)

/** The remote config of the comment sheet. */
data class CommentConfig(val nudgeConfig: NudgeConfig? = null)

/** The nudge is asked for on every [reiteration]th opening of a sheet. */
data class NudgeConfig(val reiteration: Int? = null)

/** A prompt to comment on an entity the user has not commented on yet. */
data class CommentNudgeResponse(val entityId: String, val entityType: String)

/** Whether the post's sheet shows its leaderboard with the creator's top supporters. */
data class LeaderboardMeta(val showLeaderBoardWithTopSupporters: Boolean?)

/** The outcome of an action on several comments; FAILED is a request that could not be made. */
enum class CommentActionResult { FAILED, REFUSED, DELETE_SUCCESS, BLOCK_SUCCESS, REPORT_SUCCESS }
