/*
 * Builds ad server targeting and turns each stage of an ad request into an event on
 * AdEventManager. Targeting comes from the slot's AdData, and a direct unit's key-values are
 * merged over it. On a shared key the direct value wins: a slot cpm=1.5 plus {cpm=2.0} gives
 * cpm=2.0. The request's targeting map is flattened into a query-style string for the request
 * event. The track, launch, record and log methods only build records and report them; none of
 * them sends a request.
 */
package ads.gam.repo

import adconfig.AdConfigProvider
import adevents.AdClickEvent
import adevents.AdEventManager
import adevents.AdFilledEvent
import adevents.AdRequestEvent
import adevents.GamNativeAdEvent
import ads.feed.AdData
import ads.feed.AdPlacement
import ads.gam.sdk.AdResponseInfo
import ads.model.GamAdContainer
import ads6.BannerAdWrapper
import ads6.GamAdDfmEntryProvider
import ads6.LoadGamAdRequestModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import moj.core.auth.AuthManager

/** Asks the ad server for banner and native ads and reports what each request does. */
class GamAdRepositoryImpl(
    val adConfigProvider: AdConfigProvider,
    val authManager: AuthManager,
    val gamAdDfmEntryProvider: GamAdDfmEntryProvider,
    val adEventManager: AdEventManager,
    val coroutineScope: CoroutineScope,
) {
    /**
     * Returns the Dispatchers object itself, so callers choose Main, IO or Default from it.
     */
    val dispatchers: Dispatchers get() = Dispatchers

    /** The key-values the ad server targets this slot by. */
    fun buildAdManagerTargeting(adConfig: AdData): Map<String, String> = buildMap {
        // A key is added only when the slot has a value, so the map never holds null. For example,
        // network "gam", cpm 1.5 and a test ad give adNetwork=gam, cpm=1.5 and test=1.
        adConfig.adNetwork?.let { put("adNetwork", it) }
        adConfig.getBiddingData()?.cpm?.let { put("cpm", it.toString()) }
        if (adConfig.isTestAd()) put("test", "1")
    }

    /** The slot's targeting with a direct ad unit's own key-values over it. */
    fun mergeCustomParams(adConfig: AdData, gamDirectAdConfigCustomParams: Map<String, String>?): Map<String, String> =
        buildAdManagerTargeting(adConfig) + gamDirectAdConfigCustomParams.orEmpty()

    /**
     * Joins the entries as key=value pairs with '&' in the map's own iteration order, so {a=1,
     * b=2} becomes "a=1&b=2"; an empty map gives an empty string.
     */
    fun serializeTargetingParams(requestModel: LoadGamAdRequestModel): String =
        requestModel.targeting.entries.joinToString("&") { "${it.key}=${it.value}" }

    fun trackAdRequest(
        adTrackingData: AdData.TrackingData?,
        loadGamAdRequestModel: LoadGamAdRequestModel,
        adPlacement: AdPlacement
    ) {
        // The request event carries the unit id, the placement and the serialized targeting.
        adEventManager.report(
            AdRequestEvent(adTrackingData, loadGamAdRequestModel.adUnitId, adPlacement, serializeTargetingParams(loadGamAdRequestModel))
        )
    }

    fun recordAdClick(adConfig: AdData) {
        // Only the tracking info is known here, so the unit id, explore type, advertiser and
        // response id are all sent as null.
        adEventManager.report(AdClickEvent(adConfig.getTrackingInfo(), null, null, null, null))
    }

    fun launchAdRequest(
        adTrackingData: AdData.TrackingData?,
        txnId: String,
        avgAdRating: Float,
        title: String?,
        advertiser: String?,
        nativeAdEvent: GamNativeAdEvent? = null,
        adUnitId: String,
        adUnitName: String,
        txnRef: String
    ) {
        // Every argument goes straight into the fill event; nativeAdEvent defaults to null when
        // the caller passes no native ad.
        adEventManager.report(
            AdFilledEvent(adTrackingData, txnId, avgAdRating, title, advertiser, nativeAdEvent, adUnitId, adUnitName, txnRef)
        )
    }

    fun setEventCallback(modal: GamAdContainer, banner: BannerAdWrapper) {
        // This only stores the banner on the container; no listener is registered here.
        modal.bannerAd = banner
    }

    suspend fun logAdClick(
        responseInfo: AdResponseInfo?,
        requestModel: LoadGamAdRequestModel,
        exploreType: String,
        advertiser: String?
    ) {
        // Unlike recordAdClick, this click has no tracking data but carries the unit id and the
        // response id. The response id is null when responseInfo is null.
        adEventManager.report(AdClickEvent(null, requestModel.adUnitId, exploreType, advertiser, responseInfo?.responseId))
    }
}
