/*
 * Forwards every event from analyticsChannel to the collector, in order, and returns an empty flow
 * when the channel is null.
 */
package app.livestream.giftqueue

import app.util2.AppLogger
import app.gifts.events.DownloadEvent
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun GiftQueueImpl.observeAnalyticEvents(): Flow<DownloadEvent> = flow {
  AppLogger.log("GiftQueueImpl", "Get analytics events")
  val queue = analyticsChannel ?: return@flow

  // The channel is cancelled once this loop ends or fails, so it can be drained only once.
  queue.consumeEach { item ->
    emit(item)
  }
}
