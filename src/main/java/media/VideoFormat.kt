package media

/** A loaded video's stream format: its MIME type and frame size. */
data class VideoFormat(val mimeType: String?, val width: Int, val height: Int)
