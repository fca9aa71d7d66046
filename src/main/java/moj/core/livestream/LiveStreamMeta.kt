package moj.core.livestream

/** What the app knows of a live stream before it opens; playbackConfig is null for streams without an audio track. */
data class LiveStreamMeta(val streamId: String, val playbackConfig: String? = null)
