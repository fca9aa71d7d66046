package app.livestream8

/** The part a member plays in a live stream. */
sealed class ParticipantRole {
    object Host : ParticipantRole()
    object CoHostRole : ParticipantRole()
    object Viewer : ParticipantRole()
}
