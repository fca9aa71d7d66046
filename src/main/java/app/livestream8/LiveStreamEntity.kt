package app.livestream8

/** A live stream on air: the members on its stage. */
data class LiveStreamEntity(val members: List<ParticipantEntity>)
