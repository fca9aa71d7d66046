/*
 * Collects a stream's gift comments and their download outcomes into two unbounded channels and
 * marks gifts done in a GiftProcessor. enqueue returns a cold flow, so its work starts only when
 * collected. observeCache feeds the cache's records to a CacheObserver bound to this queue and a
 * request time; its Nothing return type means it ends only by cancellation or an exception.
 */
package app.livestream.giftqueue

import app.gifts.events.DownloadEvent
import app.gifts.events.GiftStatusEvent
import app.livestream8.CommentEntity
import download.cache.CacheRecord
import download.cache.LiveStreamCache
import firebase.FirebaseLogger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The analytics the gift queue reports to. */
class GiftQueueLogger(val analytics: FirebaseLogger)

/** The gifts being shown; a dequeued gift is done. */
class GiftProcessor {
    /**
     * Insertion order is kept, and a repeated comment id is stored only once.
     */
    val shownGiftIds = LinkedHashSet<String>()

    fun dequeueGift(gift: CommentEntity) {
        shownGiftIds += gift.commentId
    }
}

/**
 * Queues a live stream's gift comments for display once their assets are cached, downloading those
 * that are not; reports each download's outcome for analytics.
 */
class GiftQueueImpl(
    val liveStreamCache: LiveStreamCache,
    val logger: GiftQueueLogger,
    val giftProcessor: GiftProcessor = GiftProcessor(),
) {
    /**
     * With unlimited capacity, trySend succeeds while the channel is open; once the field is null,
     * later sends do nothing.
     */
    var giftChannel: Channel<CommentEntity>? = Channel(Channel.UNLIMITED)
    var analyticsChannel: Channel<DownloadEvent>? = Channel(Channel.UNLIMITED)

    /** Finds a queued gift comment by its id, for the downloads reported back. */
    var queueFunction: ((String) -> CommentEntity?)? = null

    fun enqueue(gift: CommentEntity): Flow<GiftStatusEvent> = flow { enqueueGift(gift, this@GiftQueueImpl) }

    /** Passes the cache's records to [CacheObserver], for gifts requested at [requestTimestamp]. */
    suspend fun observeCache(requestTimestamp: Long): Nothing =
        liveStreamCache.records.collect(CacheObserver(this, requestTimestamp))

    companion object {
        @JvmStatic
        fun recordGiftAnalytics(
            owner: GiftQueueImpl,
            record: CacheRecord.CacheStatus,
            status: String,
            requestTimestamp: Long,
            commentEntity: CommentEntity?,
        ) {
            // The latency is the record's creation time minus the request time: a record created
            // at 5300 for a request at 5000 gives 300. A null comment gives a null gift id.
            owner.analyticsChannel?.trySend(
                DownloadEvent(commentEntity?.giftInfo?.giftId, record.requestId, status, record.createdAt - requestTimestamp)
            )
        }

        @JvmStatic
        fun logQueueResult(owner: GiftQueueImpl, gift: CommentEntity) {
            owner.giftChannel?.trySend(gift)
        }
    }
}
