package analytics.event2

/** An event on a top-view ad: its bidding info and what happened. */
data class TopViewAdEvent(val adsInfo: String?, val eventType: String)
