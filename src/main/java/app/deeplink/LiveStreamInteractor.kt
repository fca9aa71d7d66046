package app.deeplink

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The live stream settings the app asks for when a stream opens. The live service is not here, so
 * each request is kept as the stream's current settings.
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

    fun updateStreamSettings(
        streamId: String,
        sourceOfRequest: String,
        userId: String,
        hasAudioTrack: Boolean,
        hasCaption: Boolean,
        notificationLink: String?,
    ) {
        settingsByStream[streamId] = StreamSettings(streamId, sourceOfRequest, userId, hasAudioTrack, hasCaption, notificationLink)
    }
}
