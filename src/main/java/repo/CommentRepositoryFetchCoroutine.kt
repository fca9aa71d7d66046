/*
 * Deletes a comment through the service and, on success, refreshes local post and page state. Any
 * non-success result or thrown error gives false.
 */
package repo

import app.comment.model.DeleteCommentRequest
import app.network3.ApiResult

class CommentRepositoryFetchCoroutine(
    private val repository: CommentRepository,
    private val commentId: String,
    private val postId: String,
    private val commentType: String,
    private val currentTime: Int
) {

    suspend fun deleteComment(): Boolean {
        try {
            return when (
                val response = repository.commentService.deleteComment(
                    repository.getBaseRequest(
                        DeleteCommentRequest(
                            commentId = commentId, postId = postId, commentType = commentType
                        )
                    )
                )
            ) {
                is ApiResult.Success -> {
                    // The post is refreshed only when a post id was supplied.
                    if (postId.isNotEmpty()) {
                        repository.commentUseCase.createPost(postId, null, null, null, commentId, false, false, true, null);
                    }
                    // The page key is negative for any non-negative currentTime; for example,
                    // currentTime 100 gives -101.
                    repository.commentUseCase.fetchPage(-1L - currentTime, commentId);
                    true
                }

                else -> {
                    false
                }
            }
        } catch (t: Throwable) {
            return false
        }
    }

}
