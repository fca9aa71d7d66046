/*
 * Drains giftChannel into a cold flow, emitting gifts in the order they were received; a null
 * channel gives an empty flow.
 */
package app.livestream.giftqueue

import app.util2.AppLogger
import app.livestream8.CommentEntity
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun GiftQueueImpl.getGifts(): Flow<CommentEntity> = flow {
  AppLogger.log("GiftQueueImpl", "Get gifts from queue")
  val queue = giftChannel ?: return@flow

  // consumeEach cancels the channel when the loop ends or fails, so a later collection cannot read
  // from it.
  queue.consumeEach { item ->
    AppLogger.log("GiftQueueImpl", "Emitting cached gift $item")
    emit(item)
  }
}
