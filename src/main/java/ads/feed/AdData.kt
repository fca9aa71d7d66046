package ads.feed

/** An ad in the feed: the app's own ad, or a layout with a creative; each may carry a CTA. */
data class AdData(
    val adNetwork: String? = null,
    val sharechatAd: SharechatAd? = null,
    val adLayout: AdLayout? = null,
    val ctaMeta: CtaMeta? = null,
) {
    data class CtaMeta(val ctaRedirectUrl: String?)
    data class SharechatAd(val launchAction: Any? = null, val ctaMeta: CtaMeta? = null)
    data class Creative(val ctaMeta: CtaMeta?)
    data class AdLayout(val creative: Creative?)
}

/** An activity that knows whether an ad is playing. */
interface AdVisibilityListener {
    fun isAdPlaying(): Boolean
}
