package sharechat.library.cvo

/** What a live-stream search row shows: the host, the game, how many watch, and the link that opens the stream. */
data class LiveStreamEpoxyFieldModel(
    val handleName: String = "",
    val gameTitle: String = "",
    val watchCount: String = "",
    val profileUrl: String = "",
    val profileBadge: Int? = null,
    val grayBg: Boolean = false,
    val liveStreamLink: String? = null,
)
