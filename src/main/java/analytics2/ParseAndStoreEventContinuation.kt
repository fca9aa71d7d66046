/*
 * Turns a raw JSON event string into a stored event: it resolves the numeric type, enriches the
 * payload with instance, timing, session and version fields, and inserts it through eventDao.
 * Events flagged to bypass batching are sent right after insertion, and every successful store is
 * signalled on eventUpdates.
 */
package analytics2

import events.EventTypeBase
import app.util2.AppLogger
import app.util7.recordException2
import com.google.gson.JsonParser
import sharechat.library.cvo.EventEntity
import sharechat.library.cvo.FlushState
import sharechat.library.cvo.MojEventType

internal suspend fun EventStorage.parseAndStoreEvent(eventJson: String) {
    val eventEntity = EventEntity()
    // Kept outside the try so the catch block can still send the event once its type is known.
    var eventType: EventTypeBase? = null
    try {
        val parsedEventObject = JsonParser.parseString(eventJson).asJsonObject

        // Parsing the event type
        eventType = (MojEventType.getEventFromTypeValue(parsedEventObject.get("eventType").asInt)
            ?: return)

        // The type lives in the entity's type field, so it is stripped from the stored payload.
        parsedEventObject.remove("eventType")

        // Adding app_instance
        if (!parsedEventObject.has("app_instance_id")) {
            val appInstance = appInstanceIdProvider.getAppInstanceId()
            parsedEventObject.addProperty(
                "app_instance_id",
                appInstance ?: ""
            )
        }

        // -1 marks events without an index; only Rt16Event replaces it before it reaches
        // shouldBypassBatch.
        var eventIndex = -1

        if (eventType == MojEventType.Rt16Event) {
            // An Rt16Event without an eventId is dropped without storing or logging anything.
            if (!parsedEventObject.has("eventId"))
                return

            eventIndex = parsedEventObject.get("eventId").asInt

            parsedEventObject.remove("eventId")

            // For example, an eventId of 7 is stored as "i": 7.
            parsedEventObject.addProperty("i", eventIndex)
            // local time at which the event is recorded
            parsedEventObject.addProperty("t", System.currentTimeMillis())
        }

        // NTP-based record time
        parsedEventObject.addProperty("ntp_eventRecordTime", ntpClockUtil.now())
        parsedEventObject.addProperty("sessionId", getSessionId())
        parsedEventObject.addProperty("appV", appVersion)
        parsedEventObject.addProperty("clientType", "Android")

        subscribeToEventUpdates()

        AppLogger.log("eventType $eventType jsonElement: $parsedEventObject")

        // true when the event has to be sent live instead of being batched
        val bypassBatch = liveEventProvider.shouldBypassBatch(eventType, eventIndex)
        eventEntity.jsonEvent = parsedEventObject
        eventEntity.flushState = if (bypassBatch) {
            FlushState.FLUSHING
        } else {
            FlushState.IDLE
        }

        eventEntity.type = eventType
        // The id returned by the insert is set on the entity before the entity is passed to
        // sendSingle.
        eventEntity.id = eventDao.insertEvent(eventEntity)

        if (bypassBatch) {
            AppLogger.logWithTag("LiveEvent", "Live event $eventJson")
            sendSingle(eventEntity, eventType, 0, force = true)
        }
        eventUpdates.emit(true)
    } catch (e: Exception) {
        // When the type was never resolved, the failure is only reported to Firebase.
        eventType?.let {
            eventEntity.flushState = FlushState.FLUSHING
            sendSingle(eventEntity, it, 0, force = true)
        }
        firebaseAnalytics.recordException2(e, false)
    }
}
