/*
 * Tries to attach cached resources to a gift before it is queued. A gift without giftInfo produces
 * no event and no download. If the cache already returns a resource and the gift is not yet
 * displayed, the updated copy is logged and emitted as Enqueued. Otherwise NotDownloaded is
 * emitted for the unchanged gift and a download is requested, keyed by the gift's commentId.
 */
package app.livestream.giftqueue

import app.util2.AppLogger
import app.gifts.events.GiftStatusEvent
import app.livestream8.CommentEntity
import app.livestream8.CommentStatus
import download.cache.DownloadInfo
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GiftStatusEvent>.enqueueGift(gift: CommentEntity, queue: GiftQueueImpl) {
  val giftInfo = gift.giftInfo ?: return
  val cacheResult = queue.liveStreamCache.cacheResource(
    giftInfo.version,
    giftInfo.giftId,
    giftInfo.previewUrl
  )
  AppLogger.log("GiftQueueImpl", "Cache result: $cacheResult")
  // A displayed gift takes the else branch even when the cache returned a result, so a download is
  // still requested for it.
  if (cacheResult != null && gift.commentStatusEntity != CommentStatus.DISPLAYED) {
    val updatedGift = gift.copy(
      giftInfo = giftInfo.withCachedResource(cacheResult)
    )
    GiftQueueImpl.logQueueResult(queue, updatedGift)
    val enqueued = GiftStatusEvent.Enqueued(updatedGift)
    emit(enqueued)
  } else {
    val notDownloaded = GiftStatusEvent.NotDownloaded(gift)
    emit(notDownloaded)
    val requestId = gift.commentId
    AppLogger.log("GiftQueueImpl", "Req id: $requestId")
    // Not cached yet: ask the cache to fetch the gift's resources
    gift.giftInfo?.let { info ->
      queue.liveStreamCache.requestDownload(
        DownloadInfo(
          requestId = gift.commentId,
          createdAt = gift.timestamp,
          downloadId = info.giftId,
          sourceUrl1 = info.previewUrl,
          sourceUrl2 = info.soundUrl,
          version = info.version,
          assetUsage = "GIFT"
        )
      )
    }
  }
}
