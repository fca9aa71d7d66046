/*
 * Declares the suspend calls that deliver events to the backend: batches, A/B-test arrays, and
 * login and pre-login payloads. Each is addressed by a url or by an event name.
 */
package analytics2

import app.events.BatchRequest
import app.events.PreLoginTestActivateRequest
import com.google.gson.JsonObject

/** The backend's event endpoints; [name] and [url] are the event type's path. */
interface EventService {
    suspend fun sendEvents(url: String, request: BatchRequest)
    suspend fun sendAbTestEvents(url: String, events: List<JsonObject>)
    suspend fun sendDefault(name: String, request: BatchRequest)
    suspend fun sendLogin(name: String, event: JsonObject)
    suspend fun sendAbTest(name: String, events: List<JsonObject>)
    suspend fun sendPreLogin(name: String, request: PreLoginTestActivateRequest)
}
