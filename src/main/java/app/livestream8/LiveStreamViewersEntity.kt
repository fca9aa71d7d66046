package app.livestream8

/** A stream's viewers, as the live backend lists them. */
data class LiveStreamViewersEntity(val viewers: List<LiveViewerEntity>)

/** A viewer of a stream and their relation to its creator (such as "follower"), if any. */
data class LiveViewerEntity(val userId: String, val relation: String? = null)
