/*
 * Keeps per-session ids and the host's join time, and turns each tracked event into one text line
 * logged under TAG through AppLogger.
 */
package app.livestream.analytics

import app.livestream.model3.LiveStreamType
import app.util2.AppLogger
import javax.inject.Inject

/**
 * What the live-stream events need to know about the session: when the host joined. The events it
 * tracks go to the log; the analytics upload is not here.
 */
class LiveStreamAnalyticsManager @Inject constructor() {
    /**
     * Starts at 0 and changes only through updateHostJoinedTime, stored as given with no unit
     * conversion.
     */
    var hostJoinedTime: Long = 0
        private set

    /** The stream, referrer and live id the next events are reported for. */
    var streamId: String = ""
        /**
         * The setters overwrite without checks, so an empty string replaces an earlier id.
         */
        private set
    var referrer: String = ""
        private set
    var liveId: String = ""
        private set

    fun setStreamId(streamId: String) {
        this.streamId = streamId
    }

    fun setReferrer(referrer: String) {
        this.referrer = referrer
    }

    fun setLiveId(liveId: String) {
        this.liveId = liveId
    }

    fun updateHostJoinedTime(joinedTime: Long) {
        hostJoinedTime = joinedTime
    }

    fun trackPlayback(type: LiveStreamType, playback: String) = track("playback $type $playback")

    /**
     * The line holds the ids, names, duration in seconds, role and stage; e.g. duration 12, role
     * host and stage LIVE end it in "12s by host at LIVE".
     */
    fun trackLensDuration(
        duration: Int,
        timeMillis: Long,
        lensId: String,
        lensName: String,
        resourceName: String,
        sessionId: String,
        role: String,
        stage: LiveStage,
    ) = track("lens duration $lensId $lensName $resourceName $sessionId ${duration}s by $role at $stage")

    /**
     * The line holds the ids, names and carousel position, ending e.g. in "at 3" for position 3.
     */
    fun trackLensApplied(timeMillis: Long, lensName: String, lensId: String, resourceName: String, sessionId: String, position: Int) =
        track("lens applied $lensId $lensName $resourceName $sessionId at $position")

    private fun track(event: String) = AppLogger.log(TAG, event)

    companion object {
        const val TAG = "LiveStreamAnalytics"
    }
}
