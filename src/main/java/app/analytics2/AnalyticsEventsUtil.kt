package app.analytics2

import android.os.SystemClock
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's analytics events. Upload is not here: each event is kept, newest last, in [events]
 * for the session.
 */
@Singleton
class AnalyticsEventsUtil @Inject constructor() {

    data class Event(val name: String, val params: Map<String, Any?>)

    val events = mutableListOf<Event>()

    fun track(name: String, params: Map<String, Any?>) {
        synchronized(events) { events.add(Event(name, params)) }
    }

    /** Time spent on [screen] since [startTime] (elapsed realtime, ms). */
    fun trackScreenTime(referrer: String, screen: String, source: String, startTime: Long) {
        val spent = SystemClock.elapsedRealtime() - startTime
        track("screen_time", mapOf("referrer" to referrer, "screen" to screen, "source" to source, "timeSpent" to spent))
    }

    fun trackPermissionGrants() {
        track("permission_granted", emptyMap())
    }
}
