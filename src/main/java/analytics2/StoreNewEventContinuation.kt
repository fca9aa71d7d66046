/*
 * Stamps an AnalyticsEvent with session id, NTP time and advertising id, then, when its type is an
 * EventTypeBase, serialises it with gson, adds the app instance id and inserts it through
 * eventDao. Events marked to bypass batching are sent right after insertion; if storing fails, the
 * event is sent immediately and an event_missed entry is logged to Firebase.
 */
package analytics2

import analytics.model.AnalyticsEvent
import events.EventTypeBase
import android.os.Bundle
import app.util2.AppLogger
import app.util7.recordException2
import sharechat.library.cvo.EventEntity
import sharechat.library.cvo.FlushState

internal suspend fun EventStorage.storeNewEvent(event: AnalyticsEvent) {
    // Recorded before any filtering, so events whose type is not EventTypeBase are still counted
    // even though they are never stored.
    instrumentation.recordEvent(event)

    event.sessionId = getSessionId()
    event.timestamp = ntpClockUtil.now()
    event.advertisingId = advertisingIdProvider.getAdvertisingId()

    subscribeToEventUpdates()

    // true when the event has to be sent live instead of being batched
    val bypassBatch = liveEventProvider.shouldBypassBatch(event)

    if (event.type is EventTypeBase) {
        val eventObject = with(gson) {
            val jsonEventObject = toJsonTree(event)?.asJsonObject
            // The with block yields addAppInstanceId's result, which becomes the stored payload.
            addAppInstanceId(jsonEventObject)
        }

        val eventEntity = EventEntity()
        eventEntity.jsonEvent = eventObject
        eventEntity.flushState = if (bypassBatch) {
            FlushState.FLUSHING
        } else {
            FlushState.IDLE
        }

        eventEntity.type = event.type as EventTypeBase
        try {
            eventEntity.id = eventDao.insertEvent(eventEntity)
            // Called only after a successful insert.
            eventStoreTracker.onEventStored()

            if (bypassBatch) {
                AppLogger.logWithTag("LiveEvent", "Live event $eventObject")
                sendSingle(eventEntity, event.type as EventTypeBase, 0, force = true)
            }
            eventUpdates.emit(true)
        } catch (e: Exception) {
            //if failed to store in db send in realtime
            eventEntity.flushState = FlushState.FLUSHING
            sendSingle(eventEntity, event.type as EventTypeBase, 0, force = true)
            firebaseAnalytics.recordException2(e, false)
            val bundle = Bundle().apply {
                putString(
                    "event_name",
                    event.javaClass.simpleName
                )
                putString(
                    "event_type",
                    event.type.name
                )
                putBoolean("batching", event.type.canBatch)
                // error_message is added only when the exception carries a message.
                e.message?.let {
                    putString("error_message", it)
                }
            }
            firebaseAnalytics.logEvent(bundle, "event_missed")
        }
    }
}
