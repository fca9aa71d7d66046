package app.livestream8

/**
 * A YouTube video a live stream's host can play over the stream: its title, description, thumbnail,
 * ISO 8601 duration (PT4M5S) and view count, either unknown.
 */
data class YouTubeItem(
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val thumbnails: YouTubeThumbnail,
    @JvmField val duration: String?,
    @JvmField val views: Long?,
)

/** A video's thumbnail image. */
data class YouTubeThumbnail(@JvmField val url: String)
