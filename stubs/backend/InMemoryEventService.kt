package backend

import analytics2.EventService
import app.events.BatchRequest
import app.events.PreLoginTestActivateRequest
import com.google.gson.JsonObject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in: the app's event backend can't be had. This one keeps every request it is sent, by
 * path, in order; while [offline] it refuses them as an unreachable server would.
 */
class InMemoryEventService : EventService {
    data class Received(val path: String, val body: Any)

    val received = CopyOnWriteArrayList<Received>()

    @Volatile
    var offline = false

    private fun keep(path: String, body: Any) {
        if (offline) throw java.io.IOException("backend unreachable")
        received += Received(path, body)
    }

    override suspend fun sendEvents(url: String, request: BatchRequest) = keep(url, request)
    override suspend fun sendAbTestEvents(url: String, events: List<JsonObject>) = keep(url, events)
    override suspend fun sendDefault(name: String, request: BatchRequest) = keep(name, request)
    override suspend fun sendLogin(name: String, event: JsonObject) = keep(name, event)
    override suspend fun sendAbTest(name: String, events: List<JsonObject>) = keep(name, events)
    override suspend fun sendPreLogin(name: String, request: PreLoginTestActivateRequest) = keep(name, request)
}
