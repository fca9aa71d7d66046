/*
 * Fetches scheduled posts for a reference post id and returns the service's ApiResult. On any
 * Exception it records the error and returns it wrapped in ApiResult.Error.
 */
package app.post.repository

import kotlinx.coroutines.CoroutineScope
import app.network3.ApiResult
import util.recordException2

internal suspend fun PostRepository.getScheduledPost(
        scope: CoroutineScope,
        referencePostId: Int,
): ApiResult<*> {
    try {
        val response = postService.fetchScheduledPosts(referencePostId)
        val registerImpression: Boolean = response is ApiResult.Success<*>
        // unused
        return response
    } catch (e: Exception) {
        scope.recordException2(e, false)
        return ApiResult.Error(e)
    }
}
