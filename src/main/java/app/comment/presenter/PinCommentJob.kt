/*
 * Asks the repository to pin one comment by post id, comment id and author name. The job then
 * shows a success or error message, and on success adds "pin" to viewedReplies.
 */
package app.comment.presenter

import app.comment.Comment2

/**
 * Job to pin a comment.
 */
class PinCommentJob(
    private val presenter: CommentPresenter,
    private val comment: Comment2
) {
    suspend fun run() {
        val result = presenter.commentRepository.pinComment(
            postId = comment.postId,
            commentId = comment.commentId,
            commentAuthorName = comment.authorName
        )
        
        presenter.view.let { view ->
            if (result is app.util2.Resource2.Success<*>) {
                presenter.viewedReplies.add("pin")
                view?.showMessageRes(moj.feature.comments.R.string.comment_pinned)
            } else {
                view?.showMessageRes(moj.core.ui.R.string.oopserror)
            }
        }
        // Runs whatever the result and even when view is null.
        presenter.showKeyboard()
    }
}
