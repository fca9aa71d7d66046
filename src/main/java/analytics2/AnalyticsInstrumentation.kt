/*
 * Keeps four lock-free counters for the event pipeline and reads them out as a map. recorded and
 * flushes go up by one per call, while flushing and failed go up by the batch size, so those two
 * count events rather than calls.
 */
package analytics2

import analytics.model.AnalyticsEvent
import sharechat.library.cvo.EventEntity
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import javax.inject.Singleton

/** Counts what the event pipeline does; the counts travel with the events it sends. */
@Singleton
class AnalyticsInstrumentation @Inject constructor() {
    private val recorded = AtomicLong()
    private val flushing = AtomicLong()
    private val flushed = AtomicLong()
    private val failed = AtomicLong()

    /**
     * The event itself is not read; only the count moves.
     */
    fun recordEvent(event: AnalyticsEvent) {
        recorded.incrementAndGet()
    }

    fun markFlushing(events: List<EventEntity>) {
        // No counter is ever lowered, so this counts every event ever handed to a flush, not the
        // ones still in flight.
        flushing.addAndGet(events.size.toLong())
    }

    /**
     * Another name for markFlushing: a batch of 20 adds 20.
     */
    fun onFlushStart(events: List<EventEntity>) = markFlushing(events)

    fun onFlushSuccess() {
        flushed.incrementAndGet()
    }

    fun onFlushFailure(events: List<EventEntity>) {
        failed.addAndGet(events.size.toLong())
    }

    /**
     * Each counter is read on its own, so the map is not one atomic snapshot across all four.
     */
    fun collectMetrics(): Map<String, Long> = mapOf(
        "recorded" to recorded.get(), "flushing" to flushing.get(),
        "flushes" to flushed.get(), "failed" to failed.get(),
    )

    /** The metrics as one entry per count, as single events carry them. */
    fun recordBatch(): List<Map<String, Long>> = collectMetrics().map { mapOf(it.key to it.value) }
}
