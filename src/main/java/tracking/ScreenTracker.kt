/*
 * Defines how screens report their referrer and source; track sends a referrer event to the store
 * as "referrer", with referrerId and referrer.
 */
package tracking

/** Tells the screen the user came from and the one in front. */
interface ScreenTracker {
    fun getScreenReferrer(): String?
    fun getScreenSource(): String
}

/** Sends events to their store. */
object EventTracker {
    fun track(storage: app.analytics2.AnalyticsEventsUtil, event: events.ReferrerEvent) =
        storage.track("referrer", mapOf("referrerId" to event.referrerId, "referrer" to event.referrer))
}
