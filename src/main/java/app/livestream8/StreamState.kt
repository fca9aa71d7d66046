package app.livestream8

/** Whether a member's stream is sending. */
enum class StreamState { LIVE, PAUSED }
