package livestream.analytics

/** Where in the live feed an event happened: the feed and the stream's position in it. */
data class LiveFeedAnalyticsInfo(val feedType: String, val position: Int)
