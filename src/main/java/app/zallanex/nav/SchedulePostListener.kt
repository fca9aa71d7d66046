/*
 * A callback for a scheduled post; any of the ids may be null.
 */
package app.zallanex.nav

/** Told when a post (by its content, pre-post and HTC ids) is scheduled for [timeMillis]. */
interface SchedulePostListener {
    fun onPostScheduled(timeMillis: Long, contentId: String?, prePostId: String?, htcPostId: String?)
}
