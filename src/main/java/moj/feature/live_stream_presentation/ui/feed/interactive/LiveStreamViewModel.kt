/*
 * Keeps a live stream's per-item state for its screen in plain fields that callers read and write:
 * the user's participant role (Viewer until setParticipantRole replaces it), the referrer, entry
 * point and feed type, whether RTC playback is needed, the preloaded stream ids and the playback
 * modules keyed by class. Nothing here observes or persists these values. The logged-in user is
 * read from the auth manager on every call.
 */
package moj.feature.live_stream_presentation.ui.feed.interactive

import androidx.lifecycle.ViewModel
import app.livestream.analytics.LiveStreamAnalyticsManager
import app.livestream.usecase2.LiveDefaultPlaybackTypeUseCase
import app.livestream8.ParticipantRole
import app.util2.AppLogger
import moj.core.auth.AuthManager
import moj.core.auth.model.LoggedInUser
import javax.inject.Inject

/** A live feed item's stream: the user's part in it, how it is played, and the session's analytics. */
class LiveStreamViewModel @Inject constructor(
    private val authManager: AuthManager,
    val liveStreamAnalyticsManager: LiveStreamAnalyticsManager,
    val liveDefaultPlaybackTypeUseCase: LiveDefaultPlaybackTypeUseCase,
) : ViewModel() {
    private var role: ParticipantRole = ParticipantRole.Viewer

    /** The installable playback modules, by the class of the playback each serves. */
    val playbackModules = mutableMapOf<Class<*>, PlaybackModule>()
    var isRtcPlaybackRequired = false
    var referrer: String? = null
    var entryPoint: String? = null
    var feedType: String? = null

    /** The streams whose data was loaded before they were opened. */
    val preloadedStreams = mutableSetOf<String>()

    fun getParticipantRole(): ParticipantRole = role

    fun setParticipantRole(role: ParticipantRole) {
        this.role = role
    }

    fun fetchLoggedInUser(): LoggedInUser? = authManager.getUserOrNull()

    /**
     * The ids go into a set, so marking the same id twice keeps one entry.
     */
    fun markPreloaded(livestreamId: String) {
        preloadedStreams += livestreamId
    }

    /**
     * The log line uses the arguments, not the fields of the same names. For example, loadType
     * "cold", playback "rtc", referrer "feed", entryPoint null, feedType "home", sourceType "card"
     * and lastItemType 2 log "loaded cold rtc from feed/null/home (card, 2)".
     */
    fun trackLiveStreamLoaded(
        lastItemType: Int?,
        referrer: String?,
        sourceType: String,
        entryPoint: String?,
        feedType: String?,
        playback: String,
        loadType: String,
    ) = AppLogger.log("LiveStreamAnalytics", "loaded $loadType $playback from $referrer/$entryPoint/$feedType ($sourceType, $lastItemType)")

    /** An installable module that plays a kind of stream. */
    fun interface PlaybackModule {
        fun isInstalled(): Boolean
    }
}
