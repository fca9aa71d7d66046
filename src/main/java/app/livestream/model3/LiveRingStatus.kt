package app.livestream.model3

/** How a live user's ring behaves: whether it opens the stream, and whether screen-cast streams may. */
data class LiveRingStatus(val isInteractive: Boolean, val isScreenCast: Boolean)
