package app.livestream8

/** A member taking part in a live stream. */
data class ParticipantEntity(val memberId: String)
