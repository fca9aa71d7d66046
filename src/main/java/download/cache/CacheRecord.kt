/*
 * Types the gift asset cache passes around: the download request it takes in, the status record it
 * emits for each request, and the local asset paths a finished download yields. The requestId
 * links each record back to its request.
 */
package download.cache

import sharechat.library.cvo.DownloadStatus

/** The local copies of a gift's two assets (animation and sound), once downloaded. */
data class CachedResource(val cachedAsset1: String?, val cachedAsset2: String?)

/** What the asset cache reports about a download request. */
sealed class CacheRecord {
    data class CacheStatus(
        val requestId: String,
        val status: DownloadStatus,
        val cachedResource: CachedResource,
        val createdAt: Long,
    ) : CacheRecord()
}

/** A request to download a gift's assets into the cache. */
data class DownloadInfo(
    val requestId: String,
    val createdAt: Long,
    val downloadId: String,
    val sourceUrl1: String?,
    val sourceUrl2: String?,
    val version: Int,
    val assetUsage: String,
)
