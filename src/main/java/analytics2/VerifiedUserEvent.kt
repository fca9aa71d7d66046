/*
 * Sends one stored batch of analytics events for a single flush key and reconciles local storage
 * with the result. invoke sets the key's flushing flag in shared storage, runs send, then clears
 * the flag. On success it deletes the events; on failure it resets them to IDLE. Either way it
 * emits a FlushEvent carrying limit and forceFlush.
 */
package analytics2

import com.google.gson.JsonArray
import app.events.BatchRequest
import app.events.FlushEvent
import events.EventTypeBase
import json.toJsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import logging.recordCrash
import sharechat.library.cvo.EventEntity
import sharechat.library.cvo.FlushState
import sharechat.library.cvo.MojEventType

class VerifiedUserEvent(
    private val storage: EventStorage,
    private val events: List<EventEntity>,
    private val flushKey: EventTypeBase,
    private val limit: Int,
    private val forceFlush: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {
        // The flag is only set when storage already has an entry for this key, because `?.` skips
        // a missing one.
        storage.flushingByType[flushKey]?.set(true)

        // Any exception from send becomes a failed Result, so the flag below is cleared on failure
        // as well.
        val result = runCatching { send() }
            .onFailure { error -> error.recordCrash(false) }
        storage.flushingByType[flushKey]?.set(false)

        if (result.isSuccess) {
            storage.analyticsInstrumentation.onFlushSuccess()
            storage.eventDao.deleteEventLists(events)
            storage.flushEvents.emit(
                FlushEvent(
                    eventTypeBase = flushKey,
                    success = true,
                    limit = limit,
                    forceFlush = forceFlush,
                ),
            )
        } else {
            storage.analyticsInstrumentation.onFlushFailure(events)
            // On failure the rows are kept and returned to IDLE rather than deleted.
            storage.eventDao.setFlushingState(events.map { it.id }, FlushState.IDLE)
            storage.flushEvents.emit(
                FlushEvent(
                    eventTypeBase = flushKey,
                    success = false,
                    limit = limit,
                    forceFlush = forceFlush,
                ),
            )
        }

        return result
    }

    private suspend fun send() {
        storage.analyticsInstrumentation.onFlushStart(events)
        // Entities with a null jsonEvent are dropped. The NTP time is read separately for each
        // kept event, which is changed in place. When that time is null, the property is left out.
        val jsonList = events.mapNotNull { eventEntity ->
            eventEntity.jsonEvent?.also {
                val ntpTimeStamp = storage.ntpClockUtil.currentNtpTime()
                if (ntpTimeStamp != null) {
                    it.addProperty("ntp_eventDispatchTime", ntpTimeStamp)
                }
            }
        }
        // When every jsonEvent is null, nothing is sent and the call returns normally, so invoke
        // counts it as a success and deletes those events.
        if (jsonList.isEmpty()) {
            return
        }
        val wrappedJson = JsonArray()
        val instrumentationJson = storage.analyticsInstrumentation.collectMetrics().toJsonObject()
        // The instrumentation metrics travel on the first event of the batch.
        val instrumentationHolder = jsonList.firstOrNull()
        instrumentationHolder?.add("instrumentation_metrics", instrumentationJson)
        jsonList.forEach(wrappedJson::add)
        val url = EventStorage.buildEndpointUrl(storage, flushKey)
        // Only AbTestActivateNew goes through AbTestEventTransform, built on the background
        // dispatcher and sent as a one-element list. Every other key is wrapped in a BatchRequest
        // with the user id added.
        if (flushKey == MojEventType.AbTestActivateNew) {
            val abEvents = listOf(
                withContext(storage.schedulerProvider.backgroundDispatcher()) {
                    AbTestEventTransform(storage, wrappedJson)
                },
            )
            storage.eventService.sendAbTestEvents(url, abEvents)
        } else {
            val requestData = storage.withUserId(BatchRequest(wrappedJson))
            storage.eventService.sendEvents(url, requestData)
        }
    }
}
