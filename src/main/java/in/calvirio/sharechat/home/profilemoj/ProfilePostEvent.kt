/*
 * Carries the post a profile was opened from; the presenter reads only each case's post id, to put
 * it in the referrer it builds whichever way the profile opened.
 */
package `in`.calvirio.sharechat.home.profilemoj

/** How a profile was opened from a post: by a swipe, by a click on a component, or from the post it was opened on. */
sealed class ProfilePostEvent {
    data class ProfileMainPostSwipeEvent(val postId: String?, val meta: String?) : ProfilePostEvent()
    data class ProfileMainPostClickEvent(val postId: String?, val meta: String?, val sourceComponent: String) : ProfilePostEvent()
    data class ReferrerPost(val postId: String?) : ProfilePostEvent()
}
