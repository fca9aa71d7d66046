/*
 * Types the events of the gift display queue and of gift asset downloads, each carrying the gift
 * comment it concerns.
 */
package app.gifts.events

import app.livestream8.CommentEntity

/** A gift left the display queue. */
sealed class GiftEvent {
    data class Dequeued(val gift: CommentEntity) : GiftEvent()
}

/** Whether a gift could be queued for display at once or waits for its assets. */
sealed class GiftStatusEvent {
    data class Enqueued(val gift: CommentEntity) : GiftStatusEvent()
    /**
     * The gift is not queued yet because its assets are not on the device.
     */
    data class NotDownloaded(val gift: CommentEntity) : GiftStatusEvent()
}

/** The outcome of a gift's asset download, for analytics: SUCCESS or FAILED, and how long it took. */
data class DownloadEvent(val giftId: String?, val requestId: String, val status: String, val waitedMillis: Long)
