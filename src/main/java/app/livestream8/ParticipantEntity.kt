package app.livestream8

/** A member taking part in a live stream, and how their connection looks to the others. */
data class ParticipantEntity @JvmOverloads constructor(
    val memberId: String,
    val videoId: String = memberId,
    val status: StreamState = StreamState.LIVE,
    val networkStrengthType: String? = null,
    val showNetworkIssueStrip: Boolean = false,
)
