package app.livestream.analytics

import javax.inject.Inject

/** What the live-stream events need to know about the session: when the host joined. */
class LiveStreamAnalyticsManager @Inject constructor() {
    var hostJoinedTime: Long = 0
        private set

    fun updateHostJoinedTime(joinedTime: Long) {
        hostJoinedTime = joinedTime
    }
}
