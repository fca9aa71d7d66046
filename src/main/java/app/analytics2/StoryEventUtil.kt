/*
 * Sends one story impression as a named event through the shared analytics, so it lands in both
 * the session list and the event storage.
 */
package app.analytics2

import app.model.Referrer

/** The story events: a story unit (a user's story ring) seen on a screen. */
class StoryEventUtil(private val analytics: AnalyticsEventsUtil) {

    /** A story unit of [userId] shown; [storyState] is "seen" or "unseen". */
    fun callSendUserVerificationEvent(userId: String?, followedByMe: Boolean, storyState: String, referrer: Referrer) {
        // The referrer is split into its current screen and source component; a null userId is
        // stored as null.
        analytics.track(
            "story_unit_impression",
            mapOf(
                "userId" to userId, "followedByMe" to followedByMe, "storyState" to storyState,
                "referrer" to referrer.currentScreen, "component" to referrer.sourceComponent,
            ),
        )
    }
}
