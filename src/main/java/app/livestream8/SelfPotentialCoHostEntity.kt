package app.livestream8

/** Tells a viewer that they could co-host the stream they watch. */
data class SelfPotentialCoHostEntity(val liveStreamId: String, val message: String)
