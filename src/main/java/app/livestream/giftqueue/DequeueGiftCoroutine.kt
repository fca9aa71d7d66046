/*
 * Removes a gift through the queue's giftProcessor before emitting a Dequeued event, so collectors
 * see the event only after removal.
 */
package app.livestream.giftqueue

import app.util2.AppLogger
import app.gifts.events.GiftEvent
import app.livestream8.CommentEntity
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GiftEvent>.dequeueGift(gift: CommentEntity, queue: GiftQueueImpl) {
  AppLogger.log("EnqueueDequeue", "Dequeue gift: ${gift.commentId}")
  queue.giftProcessor.dequeueGift(gift)
  val event = GiftEvent.Dequeued(gift = gift)
  emit(event)
}
