/*
 * A comment record whose gift info can be refreshed with the paths of its cached local assets,
 * while the download urls stay in place.
 */
package app.livestream8

import download.cache.CachedResource

/** A comment of a live stream; a gift comment carries its [giftInfo]. */
data class CommentEntity(
    val commentId: String,
    val timestamp: Long,
    val giftInfo: GiftInfo?,
    val commentStatusEntity: CommentStatus,
) {
    /** A gift's assets: where to download them, and their local copies once cached. */
    data class GiftInfo(
        val giftId: String,
        val version: Int,
        val previewUrl: String?,
        val soundUrl: String?,
        val animSource: String? = null,
        val audioSource: String? = null,
    ) {
        /**
         * Returns a new GiftInfo in which only animSource and audioSource change, taken from the
         * resource's first and second cached assets.
         */
        fun withCachedResource(resource: CachedResource) =
            copy(animSource = resource.cachedAsset1, audioSource = resource.cachedAsset2)
    }
}
