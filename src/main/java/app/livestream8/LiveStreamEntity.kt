package app.livestream8

/** A live stream on air: the members on its stage and each one's network strength. */
data class LiveStreamEntity(
    val members: List<ParticipantEntity>,
    val membersNetworkStrength: List<MemberNetworkStrength> = emptyList(),
)

/** A member's network strength ("good", "bad"...), by the member's video id. */
data class MemberNetworkStrength(val videoId: String, val networkStrength: String)

/** The member whose join request the host declined last. */
data class LiveStreamRequestDeclinedEntity(val memberId: String)
