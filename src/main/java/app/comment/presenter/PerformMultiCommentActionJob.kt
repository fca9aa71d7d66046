/*
 * Sends the selected comments to one repository call chosen by the request's action, then reports
 * the outcome to the view. After a successful delete, it removes the matching comments from
 * presenter.comments.
 */
package app.comment.presenter

/**
 * Job to perform multi-comment action (delete, block, report).
 */
class PerformMultiCommentActionJob(
    private val request: repo.model.CommentActionRequest,
    private val presenter: CommentPresenter
) {
    suspend fun run() {
        // Every action other than DELETE and BLOCK falls to the report branch, which alone passes
        // request.reason.
        val performMultiDeletion =  when (request.action) {
            repo.model.BlockAction.DELETE -> {
                presenter.commentRepository.performMultiDeletion(
                    postId = presenter.postId,
                    commentList = request.selectedComments
                )
            }
            repo.model.BlockAction.BLOCK -> {
                presenter.commentRepository.performMultiBlock(
                    postId = presenter.postId,
                    commentList = request.selectedComments
                )
            }
            else -> {
                presenter.commentRepository.performMultiReport(
                    postId = presenter.postId,
                    commentListToReport = request.selectedComments,
                    reason = request.reason
                )
            }
        }

        // view may be null; UI calls are then skipped, but the removal below still runs.
        presenter.view.let { view ->
            if (performMultiDeletion == app.comment.model.CommentActionResult.FAILED) {
                // FAILED is the only result that shows no-internet; every other result goes to
                // showRetryOption.
                view?.showNoInternet()
            } else {
                view?.showRetryOption(performMultiDeletion)
            }
            if (performMultiDeletion == app.comment.model.CommentActionResult.REPORT_SUCCESS) {
                view?.notifyDataChanged()
            }

            // Each selected id removes every comment with that commentId, so duplicates are
            // removed too.
            if (performMultiDeletion == app.comment.model.CommentActionResult.DELETE_SUCCESS) {
                request.selectedComments.forEach { commentBO ->
                    presenter.comments.removeAll { comment ->
                        comment.commentId == commentBO.commentId
                    }
                }
            }
        }
    }
}
