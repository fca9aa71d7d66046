/*
 * Reacts to cache updates for one gift request. Every CacheStatus record is logged as an analytics
 * event. Failed and finished downloads also record gift analytics through GiftQueueImpl. A
 * finished download for a gift that is not yet displayed gets the cached resource attached to a
 * copy of the gift, which is passed to GiftQueueImpl.logQueueResult. The gift is looked up by the
 * record's requestId through the owner's queueFunction.
 */
package app.livestream.giftqueue

import app.util2.AppLogger
import app.livestream8.CommentStatus
import app.util7.BundleExtras
import download.cache.CacheRecord
import kotlinx.coroutines.flow.FlowCollector
import sharechat.library.cvo.DownloadStatus

class CacheObserver(
  private val owner: GiftQueueImpl,
  private val requestTimestamp: Long,
) : FlowCollector<CacheRecord?> {


  override suspend fun emit(value: CacheRecord?) {
    // Null values and every record kind other than CacheStatus end here without any logging.
    if (value !is CacheRecord.CacheStatus) {
      return
    }
    owner.logger.analytics.logEvent(
      BundleExtras.fromPairs(
        "cacheStatus" to value.status.name,
        "commentId" to value.requestId,
        "localAnimSource" to value.cachedResource.cachedAsset1,
        "localSoundSource" to value.cachedResource.cachedAsset2,
      ), "ON_CACHE_RESOURCE_STATUS"
    )
    when (value.status) {
      DownloadStatus.DOWNLOAD_QUEUED -> {
        AppLogger.log("GiftQueueImpl", "Download is put in queue")
      }

      DownloadStatus.FAILED -> {
        AppLogger.log("GiftQueueImpl", "Download failed")
        // When queueFunction is null or finds nothing, the analytics call gets a null
        // commentEntity.
        val getGiftEntityById = owner.queueFunction?.invoke(value.requestId)
        GiftQueueImpl.recordGiftAnalytics(
          owner,
          value,
          "FAILED",
          requestTimestamp = requestTimestamp,
          commentEntity = getGiftEntityById,
        )
      }

      DownloadStatus.DOWNLOADING -> {
        AppLogger.log("GiftQueueImpl", "Download is ongoing")
      }

      DownloadStatus.DOWNLOADED -> {
        AppLogger.log("GiftQueueImpl", "Download is success")
        val reqId = value.requestId
        AppLogger.log("GiftQueueImpl", "Request id from cached result $reqId")
        // The same lookup is used below, so an unknown id both records SUCCESS with a null entity
        // and skips the hand-off.
        val getGiftEntityById = owner.queueFunction?.invoke(value.requestId)
        GiftQueueImpl.recordGiftAnalytics(
          owner,
          value,
          "SUCCESS",
          requestTimestamp,
          getGiftEntityById,
        )
        // Gifts already displayed are not handed on again, even after their download finishes.
        if (getGiftEntityById != null
          && getGiftEntityById.commentStatusEntity != CommentStatus.DISPLAYED
        ) {
          val giftInfo = getGiftEntityById.giftInfo
          // Without giftInfo there is nothing to attach the cached resource to, so emit returns
          // early.
          if (giftInfo == null) return
          val withCacheUrl = getGiftEntityById.copy(
            giftInfo = giftInfo.withCachedResource(value.cachedResource)
          )
          AppLogger.log(
            "GiftQueueImpl",
            "attaching cached values " + withCacheUrl.giftInfo?.animSource + ", "
              + withCacheUrl.giftInfo?.audioSource
          )
          // Only records created after this observer's request are passed on
          if (value.createdAt > requestTimestamp) {
            GiftQueueImpl.logQueueResult(owner, withCacheUrl)
          }
        }
      }

      else -> {

      }
    }
  }

}
