package live.state

import app.livestream8.LiveStreamEntity

/** Where the viewer's live stream stands. */
sealed class LiveState {
    data class Live(val liveStreamId: String, val liveStreamEntity: LiveStreamEntity) : LiveState()
}
