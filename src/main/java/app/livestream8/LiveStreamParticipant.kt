package app.livestream8

/** A participant of a live stream with the role it has there. */
data class LiveStreamParticipant(val memberId: String, val role: String)
