package live.state

import app.livestream.model3.LiveStreamType
import app.livestream8.LiveStreamEntity
import app.livestream8.LiveStreamMetadata
import app.livestream8.LiveStreamParticipant
import app.livestream8.LiveStreamRequestDeclinedEntity

/** Where the viewer's live stream stands. */
sealed class LiveState {
    /** The stream's data is loaded before it is opened. */
    data class Preloaded(
        val livestreamId: String,
        val streamType: LiveStreamType,
        val likes: Long,
        val views: Long,
        val viewerCount: Long,
        val channelName: String,
        val streamerId: String,
        val members: List<LiveStreamParticipant>,
        val liveStreamMetadata: LiveStreamMetadata,
        val commentInfoText: List<String>,
        val playLens: Boolean,
        val isPrivate: Boolean,
    ) : LiveState()

    object Starting : LiveState()

    data class Live(val liveStreamId: String, val liveStreamEntity: LiveStreamEntity) : LiveState()

    /** The user hosts the stream; [requestDeclinedMember] is shown as declined for a while. */
    data class Host(val liveStreamId: String, val requestDeclinedMember: LiveStreamRequestDeclinedEntity? = null) : LiveState()
}
