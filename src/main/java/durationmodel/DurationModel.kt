/*
 * Holds the states the duration bar renders, as one sealed type. Playing and Paused sit at top
 * level yet still extend it, so an exhaustive when must cover them too.
 */
package durationmodel

/** What the duration bar shows: the position, the total (with any part past the limit), playing or paused. */
sealed class DurationState {
    data class CurrentDuration(val duration: String) : DurationState()
    data class TotalDuration(val baseDuration: String, val extraDuration: String) : DurationState()
}

object Playing : DurationState()

object Paused : DurationState()

/** The preview player's readiness, as the duration bar reports it. */
enum class VideoDurationAction { Idle, Ready }
