/*
 * Models a feed ad as nested data classes. It covers the network, the app's own ad or a layout
 * creative, the CTA, bidding, playback and tracking data. Every part is optional, so a partly
 * filled ad still builds. The get-style methods return fields for Java-style callers. A CTA can
 * sit at three levels, and SanAdViewHolderManager searches them in turn.
 */
package ads.feed

/** An ad in the feed: the app's own ad, or a layout with a creative; each may carry a CTA. */
data class AdData(
    val adNetwork: String? = null,
    val sharechatAd: SharechatAd? = null,
    val adLayout: AdLayout? = null,
    val ctaMeta: CtaMeta? = null,
    val testAd: Boolean = false,
    val bidding: BiddingData? = null,
    val title: String? = null,
    val playback: PlaybackInfo? = null,
    val tracking: TrackingData? = null,
) {
    /**
     * A true value adds "test=1" to the slot's ad server targeting.
     */
    fun isTestAd(): Boolean = testAd
    fun getBiddingData(): BiddingData? = bidding
    fun getAdTitle(): String? = title
    fun getPlaybackInfo(): PlaybackInfo? = playback
    fun getTrackingInfo(): TrackingData? = tracking

    /** The bid that won this slot and the ad units, with their key-values, to ask the ad server for. */
    data class BiddingData(
        val cpm: Double? = null,
        val gamDirectAdConfig: GamDirectAdConfig? = null,
        val alternateGamDirectAdConfig: GamDirectAdConfig? = null,
        val contentUrl: String? = null,
    )
    /**
     * The direct unit's own key-values; mergeCustomParams lays them over the slot's targeting, and
     * on a shared key these values win.
     */
    data class GamDirectAdConfig(val kvPairs: Map<String, String>?)
    data class PlaybackInfo(val isPlaying: Boolean)
    /** What the ad's events are reported with. */
    data class TrackingData(val adId: String?, val meta: String? = null)
    data class CtaMeta(val ctaRedirectUrl: String?)
    data class SharechatAd(val launchAction: Any? = null, val ctaMeta: CtaMeta? = null)
    data class Creative(val ctaMeta: CtaMeta?)
    data class AdLayout(val creative: Creative?)
}

/** An activity that knows whether an ad is playing. */
interface AdVisibilityListener {
    fun isAdPlaying(): Boolean
}
