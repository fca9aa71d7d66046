/*
 * Pairs a comment action with the selected comments and an optional reason.
 */
package repo.model

import app.comment.Comment2

enum class BlockAction { DELETE, BLOCK, REPORT }

/** An action on the comments selected in a sheet; [reason] is a report's. */
data class CommentActionRequest(val action: BlockAction, val selectedComments: List<Comment2>, val reason: String? = null)
