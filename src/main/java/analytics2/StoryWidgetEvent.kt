/*
 * Sends one stored event to the event service, picking the endpoint by its event type. The send
 * path first marks the per-type flushing flag. It then stamps the JSON payload and attaches
 * instrumentation metrics. Both the success and failure branches clear that flag again. A success
 * deletes the event; a failure resets its state to IDLE. Either way a FlushEvent is emitted, and
 * errors come back in the Result rather than being thrown.
 */
package analytics2

import events.EventTypeBase
import app.events.FlushEvent
import app.events.PreLoginTestActivateRequest
import app.logging.recordCrash
import app.util2.BlockingRunner
import kotlinx.coroutines.withContext
import sharechat.library.cvo.EventEntity
import sharechat.library.cvo.FlushState
import sharechat.library.cvo.MojEventType

internal suspend fun EventStorage.flushSingleEvent(
    event: EventEntity,
    eventTypeBase: EventTypeBase,
    retryCount: Int,
    isTestingActive: Boolean,
): Result<Unit> {
    // The lookup is null-safe, so an event type with no map entry has no flag to toggle.
    flushingByType[eventTypeBase]?.set(true)
    return runCatching {
        val instrumentation = this.analyticsInstrumentation
        instrumentation.markFlushing(listOf(event))
        // The NTP time is added only when the clock returns a value; a null payload gives an empty
        // list and skips the send.
        val jsonObject = event.jsonEvent?.also { json ->
            ntpClockUtil.currentNtpTime()?.let { json.addProperty("ntp_eventDispatchTime", it) }
        }
        val obj = listOfNotNull(jsonObject)
        // Events without a JSON payload are treated as flushed
        if (obj.isNotEmpty()) {
            val firstJson = obj.first()
            val list = instrumentation.recordBatch()
            firstJson.add("instrumentation_metrics", BlockingRunner.toJsonArray(list))
            val name = getEventName(eventTypeBase)
            // Checked in order: the two A/B test types and login get their own endpoints, and
            // every other type goes through sendDefault.
            when {
                eventTypeBase == MojEventType.AbTestActivatePrelogin -> {
                    val appInfo = deviceUtil.loadAppInfo()
                    eventService.sendPreLogin(name, PreLoginTestActivateRequest(appInfo, firstJson, appVersionCode))
                }

                eventTypeBase == MojEventType.LoginEvent -> {
                    eventService.sendLogin(name, firstJson)
                }

                eventTypeBase == MojEventType.AbTestActivateNew -> {
                    val payload = withContext(schedulerProvider.io()) { buildAbTestPayload(firstJson) }
                    eventService.sendAbTest(name, listOf(payload))
                }
                else -> {
                    eventService.sendDefault(name, buildRequestBody(firstJson))
                }
            }
        }
    }.also { result ->
        result.onFailure {
            // Every failure caught by runCatching is recorded here before the failure branch below
            // runs.
            recordCrash(it, false)
        }
    }.onSuccess {
        flushingByType[eventTypeBase]?.set(false)
        analyticsInstrumentation.onFlushSuccess()
        // The event is deleted only after a successful send, so a failed send keeps it in storage.
        eventDao.deleteEvent(event)
        flushEventFlow.emit(FlushEvent(eventTypeBase, true, retryCount, isTestingActive))
    }.onFailure {
        flushingByType[eventTypeBase]?.set(false)
        analyticsInstrumentation.onFlushFailure(listOf(event))
        eventDao.setFlushingState(listOf(event.id), FlushState.IDLE)
        flushEventFlow.emit(FlushEvent(eventTypeBase, false, retryCount, isTestingActive))
    }
}
