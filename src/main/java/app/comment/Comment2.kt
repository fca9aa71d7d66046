package app.comment

import app.comment.model.CommentData

/** A comment as the comment sheet shows it: the server's [commentData] with its author's names and the page it came in. */
class Comment2(
    val commentId: String,
    val postId: String,
    val text: String?,
    var authorHandle: String?,
    val authorName: String?,
    val displayName: String?,
    var commentData: CommentData? = null,
) {
    /** The entity type of the page the comment came in. */
    var cursor: String? = null

    /** The user who fetched the page. */
    var source: String? = null

    /** The page's offset, to ask for the next page from. */
    var msg: String? = null

    /** The number of comments the page held. */
    var imageIds: Int = 0

    /** The request type the page was fetched with. */
    var contextId: String? = null
}
