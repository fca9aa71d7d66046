package app.event2

/** The format a player error is reported with: the stream's mime type and bitrate. */
data class VideoPlayerFormat(val mimeType: String?, val bitrate: Int)
