package app.post.repository

import app.experiment.Variant
import app.feed2.PostFeedContainer
import app.post.db.ProfileFeedCoroutine
import kotlinx.coroutines.withContext

/**
 * Fetches a single-page profile feed container for one cursor position.
 *
 * Strategy:
 *   1. If useServerVariant is NOT enabled → read only from local Room DB (ProfileFeedCoroutine).
 *   2. If useServerVariant is enabled → call the server API with the active experiment variant
 *      (ProfileFeedServerFetch); a failure is rethrown.
 *
 * The resulting container is passed through the repository's metadata step before it is returned.
 */
class ProfileFeedSingleFetch(
    private val repository: PostRepository,
    private val profileUserId: String,
    private val lastOffset: String,
    private val variantName: String,
    private val isRefresh: Boolean,
    private val useServerVariant: Boolean
) {
    suspend fun fetch(): PostFeedContainer {
        // The local path never touches the network; it only pages through rows already cached in
        // Room.
        val feedContainer = if (!useServerVariant) {
            val postDbHelper = repository.postDbHelper
            withContext(postDbHelper.schedulerProvider.io()) {
                ProfileFeedCoroutine(lastOffset, postDbHelper, profileUserId).invoke()
            }
        } else {
            // Any variant name not listed here, including an empty one, falls back to CONTROL.
            val variant = when (variantName) {
                "variant-1" -> Variant.VARIANT_1
                "variant-2" -> Variant.VARIANT_2
                "variant-3" -> Variant.VARIANT_3
                "variant-4" -> Variant.VARIANT_4
                else -> Variant.CONTROL
            }
            withContext(repository.eventUtil.io()) {
                ProfileFeedServerFetch(repository, lastOffset, profileUserId, isRefresh, variant)
                    .fetch()
                    .getOrThrow()
            }
        }
        repository.applyPostMetadata(feedContainer)
        return feedContainer
    }
}
