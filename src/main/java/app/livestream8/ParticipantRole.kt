/*
 * Three singleton roles a live-stream member can hold, each mapped by getLabel to a fixed
 * lowercase analytics string.
 */
package app.livestream8

/** The part a member plays in a live stream. */
sealed class ParticipantRole {
    object Host : ParticipantRole()
    object CoHostRole : ParticipantRole()
    object Viewer : ParticipantRole()

    /** The role as analytics names it. */
    fun getLabel(): String = when (this) {
        Host -> "host"
        CoHostRole -> "co_host"
        Viewer -> "viewer"
    }
}
