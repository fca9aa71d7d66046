/*
 * Follows a gift through GiftQueueImpl and LiveStreamCache. Enqueuing a gift whose assets aren't
 * cached only reports NotDownloaded, while the cache publishes the download's progress as records.
 * Feeding those records to a CacheObserver puts the gift in the queue with local file paths, and
 * the outcome reaches both the queue's analytics stream and FirebaseLogger. queueFunction tells
 * the queue which gift a comment id belongs to.
 */
package app.livestream.giftqueue

import app.gifts.events.GiftStatusEvent
import app.livestream8.CommentEntity
import app.livestream8.CommentStatus
import download.cache.CacheRecord
import download.cache.CachedResource
import download.cache.LiveStreamCache
import firebase.FirebaseLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sharechat.library.cvo.DownloadStatus

/** A gift waits for its assets: it is downloaded first, then queued with its local copies. */
@RunWith(RobolectricTestRunner::class)
class GiftQueueTest {
    private val cache = LiveStreamCache()
    private val analytics = FirebaseLogger()
    private val queue = GiftQueueImpl(cache, GiftQueueLogger(analytics))
    private val gift = CommentEntity("c1", 100, CommentEntity.GiftInfo("g1", 2, "https://example.invalid/a", "https://example.invalid/s"), CommentStatus.RECEIVED)

    @Test
    fun giftIsQueuedOnceItsAssetsAreDownloaded() = runBlocking {
        queue.queueFunction = { id -> gift.takeIf { it.commentId == id } }
        val records = mutableListOf<CacheRecord?>()
        // Unconfined collects each record as it is emitted, so none are missed before the
        // collector is cancelled.
        val recording = launch(Dispatchers.Unconfined) { cache.records.collect { records += it } }

        assertEquals(listOf(GiftStatusEvent.NotDownloaded(gift)), queue.enqueue(gift).toList())
        cache.onDownloadFinished("c1", CachedResource("/cache/g1.anim", "/cache/g1.mp3"))
        recording.cancel()
        assertEquals(listOf(DownloadStatus.DOWNLOAD_QUEUED, DownloadStatus.DOWNLOADED), records.map { (it as CacheRecord.CacheStatus).status })

        // The records are replayed into the observer in the order they came, QUEUED before
        // DOWNLOADED.
        records.forEach { CacheObserver(queue, requestTimestamp = 50).emit(it) }
        val queued = queue.getGifts().first()
        // The queued gift's animation source is now the local path, no longer the URL it was
        // enqueued with.
        assertEquals("/cache/g1.anim", queued.giftInfo?.animSource)
        assertEquals("SUCCESS", queue.observeAnalyticEvents().first().status)
        assertTrue(analytics.loggedEvents.any { it.first == "ON_CACHE_RESOURCE_STATUS" })

        // Now cached, the same gift is queued at once.
        assertTrue(queue.enqueue(gift).toList().single() is GiftStatusEvent.Enqueued)
    }

    @Test
    fun failedDownloadIsReportedAndNothingIsQueued() = runBlocking {
        queue.queueFunction = { gift }
        CacheObserver(queue, 0).emit(CacheRecord.CacheStatus("c1", DownloadStatus.FAILED, CachedResource(null, null), 10))
        assertEquals("FAILED", queue.observeAnalyticEvents().first().status)
        // A FAILED record reports FAILED and leaves the gift channel empty.
        assertTrue(queue.giftChannel!!.isEmpty)
    }
}
