package playback

/** Why playback failed, and its code. */
data class PlaybackError(val code: Int, val message: String?)
