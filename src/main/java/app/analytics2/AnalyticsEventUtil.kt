/*
 * Turns a deep-link open into one job on the events util. The job runs inside coroutineScope, so
 * any work it starts in that scope is awaited before the suspend call returns.
 */
package app.analytics2

import android.net.Uri
import app.model.LivestreamEndSource
import app.model.SourceReferrer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.coroutineScope

/** Tracks the app's deep-link events: each goes to the event storage through [DeepLinkShareOpenedJob]. */
@Singleton
class AnalyticsEventUtil @Inject constructor(private val analytics: AnalyticsEventsUtil) {

    /** A shared link was opened: the post its [url] names, from [referrer] (and the live stream's end [source]). */
    suspend fun trackDeepLinkShareOpened(referrer: String, source: LivestreamEndSource?, userLanguage: String, shareType: String, url: String) =
        coroutineScope {
            // The date is today's in the device time zone, as yyyy-MM-dd with US digits. The post
            // id is the URL's last path segment: a URL ending in /post/abc gives abc, and one with
            // no segment gives an empty string.
            analytics.DeepLinkShareOpenedJob(this, SourceReferrer(referrer, source?.name), SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()),
                shareType, Uri.parse(url).lastPathSegment ?: "", "DeepLink")
        }
}
