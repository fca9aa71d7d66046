package live.state

import app.livestream8.LiveStreamEntity
import app.livestream8.LiveStreamRequestDeclinedEntity

/** Where the viewer's live stream stands. */
sealed class LiveState {
    data class Live(val liveStreamId: String, val liveStreamEntity: LiveStreamEntity) : LiveState()

    /** The user hosts the stream; [requestDeclinedMember] is shown as declined for a while. */
    data class Host(val liveStreamId: String, val requestDeclinedMember: LiveStreamRequestDeclinedEntity? = null) : LiveState()
}
