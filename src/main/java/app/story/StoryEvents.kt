/*
 * Turns story viewer actions into analytics events. Each event is sent through the injected
 * tracker as one name plus a map of parameters, and null values go into the map as they are.
 */
package app.story

import app.analytics2.AnalyticsEventsUtil
import app.model.Referrer
import app.profilereport.PostMenuListener
import sharechat.library.cvo.PostEntity
import javax.inject.Inject

/** The story viewer's events: replies (begun and sent) and reports of stories. */
class StoryEvents @Inject constructor(private val analytics: AnalyticsEventsUtil) {

    /**
     * The event name is built from type, so type "reply" is tracked as "story_reply"; the referrer
     * supplies the screen and component.
     */
    fun logSearch(referrer: Referrer, action: String, type: String, query: String, storyId: String?, postId: String) =
        analytics.track(
            "story_$type",
            mapOf("action" to action, "query" to query, "storyId" to storyId, "postId" to postId,
                "screen" to referrer.currentScreen, "component" to referrer.component),
        )

    /**
     * Always tracked as "post_report", whatever type holds, with the post's ids and the report
     * listener's reportId and misc.
     */
    fun logPostView(screen: String, post: PostEntity, type: String, reason: String?, details: String?, report: PostMenuListener) =
        analytics.track(
            "post_report",
            mapOf("screen" to screen, "postId" to post.postId, "authorId" to post.authorId, "type" to type,
                "reason" to reason, "details" to details, "reportId" to report.reportId, "misc" to report.misc),
        )
}
