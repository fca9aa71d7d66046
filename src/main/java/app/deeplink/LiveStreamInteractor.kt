/*
 * Keeps per-stream settings in a concurrent map keyed by stream id, plus two volatile flags read
 * through plain getters; an update overwrites an entry and never merges into it.
 */
package app.deeplink

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The live stream settings the app asks for when a stream opens, and the signed-in user's standing in
 * live streams. The live service is not here, so each request is kept as the stream's current
 * settings, and the standing is what was last set.
 */
@Singleton
class LiveStreamInteractor @Inject constructor() {
    data class StreamSettings(
        val streamId: String,
        val sourceOfRequest: String,
        val userId: String,
        val hasAudioTrack: Boolean,
        val hasCaption: Boolean,
        val notificationLink: String?,
    )

    val settingsByStream = java.util.concurrent.ConcurrentHashMap<String, StreamSettings>()

    /** Whether the signed-in user moderates live streams, and has a live reward to claim, as the live service last said. */
    @Volatile
    var moderator = false

    @Volatile
    var rewardAvailable = false

    fun isModerator(): Boolean = moderator

    fun isRewardAvailable(): Boolean = rewardAvailable

    fun updateStreamSettings(
        streamId: String,
        sourceOfRequest: String,
        userId: String,
        hasAudioTrack: Boolean,
        hasCaption: Boolean,
        notificationLink: String?,
    ) {
        // A second update for the same streamId replaces the first entry whole, and entries for
        // different streams never touch each other.
        settingsByStream[streamId] = StreamSettings(streamId, sourceOfRequest, userId, hasAudioTrack, hasCaption, notificationLink)
    }
}
