/*
 * Gson skips transient fields, so @Transient keeps type out of the JSON. timestamp stays 0 until
 * the storage stamps it.
 */
package analytics.model

import events.EventTypeBase

/**
 * An event the app tracks. Its fields are serialized as the stored JSON; the storage stamps the
 * session, time and advertising id before that.
 */
abstract class AnalyticsEvent(@Transient val type: EventTypeBase) {
    var sessionId: String? = null
    var timestamp: Long = 0
    var advertisingId: String? = null
}
