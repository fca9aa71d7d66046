/*
 * Tracks gift asset downloads in memory. requestDownload parks a request as pending and emits a
 * queued record. onDownloadFinished takes the request out, caches the assets on success and emits
 * a downloaded or failed record. Every method locks the instance, so both maps only change under
 * that one lock.
 */
package download.cache

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import sharechat.library.cvo.DownloadStatus
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The live stream's cache of gift assets, by gift id and version. A download request is queued and
 * reported on [records]; the downloader (the network) reports back through [onDownloadFinished].
 */
@Singleton
class LiveStreamCache @Inject constructor() {
    /**
     * Stored under the request's downloadId and version but read with the gift id, so a lookup
     * hits only when the two ids are equal.
     */
    private val cached = HashMap<Pair<String, Int>, CachedResource>()
    private val pending = LinkedHashMap<String, DownloadInfo>()
    /**
     * With no replay, a record emitted while nobody collects is lost, and tryEmit never waits.
     */
    private val mutableRecords = MutableSharedFlow<CacheRecord?>(extraBufferCapacity = 64)
    val records: SharedFlow<CacheRecord?> = mutableRecords

    /** The cached assets of gift [giftId] at [version], or null when they must be downloaded first. */
    @Synchronized
    fun cacheResource(version: Int, giftId: String, previewUrl: String?): CachedResource? = cached[giftId to version]

    @Synchronized
    fun requestDownload(info: DownloadInfo) {
        // A repeated requestId replaces the earlier pending request.
        pending[info.requestId] = info
        mutableRecords.tryEmit(CacheRecord.CacheStatus(info.requestId, DownloadStatus.DOWNLOAD_QUEUED, CachedResource(null, null), info.createdAt))
    }

    /** Stores the downloaded assets of [requestId] (or reports the failure when [resource] is null). */
    @Synchronized
    fun onDownloadFinished(requestId: String, resource: CachedResource?) {
        // An unknown or already finished id is ignored and emits nothing.
        val info = pending.remove(requestId) ?: return
        if (resource != null) cached[info.downloadId to info.version] = resource
        val status = if (resource != null) DownloadStatus.DOWNLOADED else DownloadStatus.FAILED
        mutableRecords.tryEmit(CacheRecord.CacheStatus(requestId, status, resource ?: CachedResource(null, null), System.currentTimeMillis()))
    }
}
