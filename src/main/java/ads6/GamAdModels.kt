/*
 * Defines the ad request and response models and the two interfaces that drive the ad module. A
 * caller builds a LoadGamAdRequestModel and hands it, together with a GamAdEventListener2, to
 * GamAdDfmEntryProvider.showDfmAd. The caller then hears back only through the listener: request
 * ready, custom events, the response, rendering, finishing, and the open, click, close and dismiss
 * steps. NativeAdContent and BannerAdWrapper keep their fields private and expose them through
 * Java-style getters.
 */
package ads6

import ads.gam.sdk.AdResponseInfo

/** A banner ad's settings from the ads config. */
data class BannerAdConfig(val isAdEnabled: Boolean = true)

/** The cache a filled ad is kept in until it is shown. */
data class CachePlacement(val key: String)

/** The kind of an explore-screen ad, as its click log names it. */
enum class ExploreAdType(val type: String) {
    INVALID(""),
    EXPLORE_FEED("exploreFeed"),
}

/** One ad request to the ad server and everything it is sent with. */
data class LoadGamAdRequestModel(
    val adCpm: Int,
    val adUnitId: String,
    val cachePlacement: CachePlacement,
    val targeting: Map<String, String>,
    val isBannerAd: Boolean,
    val isMobileTopicsEnabled: Boolean,
    val requestType: Int,
    val baseAdConfig: BannerAdConfig,
    val userPhone: String,
    val adUnitTitle: String?,
    val adType: String,
    val adUnitName: String,
    val gamDirectAdConfigParams: Map<String, String>,
    val alternateGamDirectAdConfigParams: Map<String, String>,
    val isTestAd: Boolean,
    val contentUrl: String?,
    val adBiddingInfo: Map<String, String>?,
    val prevCustomEvent: String?,
    val eventMap: Map<String, String>?,
    val keywords: List<String>,
    val customEvent: String?,
    val isPlayingMusic: Boolean,
    val exploreAdType: ExploreAdType? = null,
) {
    /**
     * Has the same name as the property, for callers that use a method call; it returns the same
     * value.
     */
    fun adUnitName(): String = adUnitName

    /** The transaction this request belongs to: the id it was made under. */
    fun txnRef(): String = adType
}

/** A native ad's assets. */
data class GamNativeAdModel(val headline: String?, val mediationAdapter: String?)

/** A filled native ad. */
data class NativeAdContent(
    private val nativeAdModel: GamNativeAdModel,
    private val adId: String?,
    private val adRating: Double,
    private val advertiser: String?,
    private val responseInfo: AdResponseInfo?,
    private val gamDirect: Boolean = false,
    private val alternateGamDirect: Boolean = false,
) {
    fun getNativeAdModel(): GamNativeAdModel = nativeAdModel
    fun getAdId(): String? = adId
    fun getAdRating(): Double = adRating
    fun getAdvertiser(): String? = advertiser
    fun getResponseInfo(): AdResponseInfo? = responseInfo
    /**
     * These two flags are set at construction and default to false. They mark a direct-sold fill
     * or its alternate.
     */
    fun isGamDirectAd(): Boolean = gamDirect
    fun isAlternateGamDirectAd(): Boolean = alternateGamDirect
}

/** A filled banner ad. */
data class BannerAdWrapper(
    private val adId: String?,
    private val displayName: String?,
    private val adRating: Double,
    private val advertiser: String?,
    private val responseInfo: AdResponseInfo?,
) {
    fun getAdId(): String? = adId
    fun getDisplayName(): String? = displayName
    fun getAdRating(): Double = adRating
    fun getAdvertiser(): String? = advertiser
    fun getResponseInfo(): AdResponseInfo? = responseInfo
}

/** A direct-sold native ad. */
data class GamDirectAd(val gamNativeAd: NativeAdContent)

/** What an ad request reports back, from the request being built to the ad being closed. */
interface GamAdEventListener2 {
    fun onRequestReady(loadGamAdRequestModel: LoadGamAdRequestModel)
    fun onCustomEvent(customEvent: String?, adUnitId: String)
    /**
     * Both results are nullable, so a listener must handle either one, or both, being absent.
     */
    fun onAdResponse(
        loadGamAdRequestModel: LoadGamAdRequestModel,
        nativeAdContent: NativeAdContent?,
        loadGamAdResponseModel: BannerAdWrapper?
    )
    fun onAdRendered(
        gamAdResponseModel: BannerAdWrapper,
        loadGamAdRequestModel: LoadGamAdRequestModel,
        isAdProcessingRequired: Boolean
    )
    fun onAdFinished(
        gamNativeAdModel: NativeAdContent,
        isAdProcessingRequired: Boolean,
        loadGamAdRequestModel: LoadGamAdRequestModel
    )
    fun onAdOpened()
    fun onAdClicked()
    fun onAdClosed()
    fun onAdDismissed()
}

/** The entry to the ad module that sends a request to the ad server. */
fun interface GamAdDfmEntryProvider {
    /**
     * showDfmAd returns nothing, so every result comes back through the listener. Being a fun
     * interface, it can be given as a Kotlin lambda taking the request and the listener.
     */
    fun showDfmAd(requestModel: LoadGamAdRequestModel, listener: GamAdEventListener2)
}
