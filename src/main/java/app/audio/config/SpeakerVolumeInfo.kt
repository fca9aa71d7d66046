package app.audio.config

/** A speaker's loudness: [volume] 0-255, [vad] 1 when a voice is heard. */
data class SpeakerVolumeInfo(val uid: String, val volume: Int, val vad: Int)
