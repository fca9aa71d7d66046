package app.textoverlay

/** A text on the video: its words, where it shows (0..1 of the frame) and when (ms). */
data class TextModel(val id: String, val text: String, val x: Float = 0.5f, val y: Float = 0.5f, val startMs: Long = 0, val endMs: Long = 0)
