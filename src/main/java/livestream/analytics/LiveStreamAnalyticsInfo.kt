package livestream.analytics

/** What a live-stream event says about the stream: its id and whether its host is live. */
data class LiveStreamAnalyticsInfo(val liveStreamId: String, @JvmField val hostStatus: String)
