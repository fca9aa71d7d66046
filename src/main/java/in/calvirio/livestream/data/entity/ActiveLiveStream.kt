package `in`.calvirio.livestream.data.entity

/** A live stream that is on air, as a battle invite names it. */
data class ActiveLiveStream(
    val livestreamId: String,
    val hostUserId: String,
    val hostHandle: String,
    val hostProfilePic: String?,
    val isBattleActive: Boolean?,
)
