package app.analytics2

import app.model.LivestreamEndSource
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Tracks the app's analytics events. The upload service is not here, so tracked events are kept
 * in [trackedEvents], newest last.
 */
@Singleton
class AnalyticsEventUtil @Inject constructor() {
    val trackedEvents = mutableListOf<Map<String, String?>>()

    fun trackDeepLinkShareOpened(referrer: String, source: LivestreamEndSource?, userLanguage: String, shareType: String, url: String) {
        synchronized(trackedEvents) {
            trackedEvents += mapOf(
                "event" to "DeepLinkShareOpened",
                "referrer" to referrer,
                "source" to source?.name,
                "language" to userLanguage,
                "shareType" to shareType,
                "url" to url,
            )
        }
    }
}
