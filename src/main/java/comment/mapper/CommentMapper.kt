/*
 * Maps comment data and an optional author into the sheet's comment.
 */
package comment.mapper

import app.comment.Comment2
import app.comment.model.CommentData
import sharechat.library.cvo.UserEntity

object CommentMapper {
    /** The sheet's comment for [data] by [author]; null for a comment without an id or post. */
    fun toCommentModel(data: CommentData, author: UserEntity?): Comment2? {
        // Returns null as soon as the comment id, and then the post id, turns out to be missing. A
        // null author gives a null handle, user name and name, and the raw data is passed along
        // unchanged.
        val commentId = data.commentId ?: return null
        val postId = data.postId ?: return null
        return Comment2(commentId, postId, data.text, author?.userHandle, author?.userName, author?.name, data)
    }
}
