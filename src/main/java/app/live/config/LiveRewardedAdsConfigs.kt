package app.live.config

/** Which rewarded ad to ask for, and for which placement. */
data class LiveRewardedAdRequestConfig(val adUnitId: String?, val placement: String? = null)

/**
 * The free live-stream time (ms) a user gets before rewarded ads, when (free time left, ms) an ad is
 * fetched, and when the free time is given again ("daily", "session").
 */
data class LiveStreamRewardedAdsConfig(val freeAvailableTime: Long?, val requestAdTime: Long?, val resetSessionType: String?)
