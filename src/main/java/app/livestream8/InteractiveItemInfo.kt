package app.livestream8

/** An interactive live stream as the feed lists it. */
data class InteractiveItemInfo(
    val participants: List<LiveStreamParticipant>,
    val playbackInfo: LiveStreamMetadata,
    val likes: Long,
    val totalViewerCount: Long,
    val viewerCount: Long,
    val title: String,
    val commentInfoTexts: List<String>,
)
