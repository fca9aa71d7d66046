package app.events

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.util2.AppInfo
import events.EventTypeBase

/** The outcome of one flush of [eventTypeBase]'s events. */
data class FlushEvent(val eventTypeBase: EventTypeBase, val success: Boolean, val limit: Int, val forceFlush: Boolean)

/** A batch of events as sent to the backend, with the signed-in user's id. */
data class BatchRequest(val events: JsonArray, val userId: String? = null)

/** An A/B-test activation sent before sign-in, with the device's details. */
data class PreLoginTestActivateRequest(val appInfo: AppInfo, val event: JsonObject, val appVersionCode: Long)
