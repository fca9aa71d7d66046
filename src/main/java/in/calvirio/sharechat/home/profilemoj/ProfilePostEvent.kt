package `in`.calvirio.sharechat.home.profilemoj

/** How a profile was opened from a post: by a swipe, or by a click on a component. */
sealed class ProfilePostEvent {
    data class ProfileMainPostSwipeEvent(val postId: String?, val meta: String?) : ProfilePostEvent()
    data class ProfileMainPostClickEvent(val postId: String?, val meta: String?, val sourceComponent: String) : ProfilePostEvent()
}
