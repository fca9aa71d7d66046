/*
 * Builds and sends one ad request per call to loadSdkAd, using a feed item's AdData together with
 * a base banner config, and returns a GamAdContainer that callbacks fill in later. loadSdkAd puts
 * every request value into a LoadGamAdRequestModel held by a LoadSdkAdListener, then gives both to
 * the repository's gamAdDfmEntryProvider. The listener shares the container with the caller. It
 * stores native and direct ads into the container and forwards request, click, custom-event and
 * load data to the repository and its adEventManager. Tracking calls use the item's tracking info
 * and title throughout.
 */
package ads.gam.repo

import ads.feed.AdData
import ads.feed.AdPlacement
import ads.model.AdType
import ads.model.GamAdContainer
import ads3.AdHelpers
import adconfig.AdDefaults
import ads6.BannerAdConfig
import ads6.CachePlacement
import ads6.GamAdEventListener2
import ads6.LoadGamAdRequestModel
import ads6.NativeAdContent
import ads6.BannerAdWrapper
import ads6.GamDirectAd
import adevents.AdCustomEvent
import adevents.AdLoadedEvent
import admappers.toGamNativeAdEvent
import app.log.AppLog
import app.di.singletons.FlowUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.math.ceil

object LoadSdkAdContinuation {
    /**
     * Returns the container as soon as the request has been passed to showDfmAd, without waiting
     * for any callback. The caller should therefore expect its ad fields to be empty at first. In
     * this file they are set only in onAdFinished.
     */
    suspend fun loadSdkAd(
        repository: GamAdRepositoryImpl,
        adConfig: AdData,
        baseConfig: BannerAdConfig,
        adUnitId: String,
        cachePlacement: CachePlacement,
        adUnitName: String,
        txnId: String,
        contextUrls: List<String>,
        isBannerAd: Boolean,
        adPlacement: AdPlacement,
        scope: CoroutineScope
    ): GamAdContainer {

        val authManager = repository.authManager
        val modal = GamAdContainer()
        val user = authManager.getUser()
        val userPhone = user.getPhoneWithCountry()
        // Request tracking in onRequestReady runs only for banner requests; every other callback
        // behaves the same for banner and native requests.
        val shouldListenForEvents = isBannerAd

        // A test ad always gets a config with isAdEnabled false, whatever the base config says;
        // any other ad keeps the base value.
        val config = baseConfig.copy(
            isAdEnabled = if (adConfig.isTestAd()) false else baseConfig.isAdEnabled
        )

        // The request model is built once and kept on the listener, so later callbacks such as
        // onCustomEvent serialize this same model rather than the one the callback passes in.
        val listener = LoadSdkAdListener(
            shouldListenForEvents,
            repository,
            adConfig,
            adPlacement,
            modal,
            LoadGamAdRequestModel(
                adCpm = ceil(adConfig.getBiddingData()?.cpm ?: AdDefaults.defaultCpm)
                    .toInt(),
                adUnitId = adUnitId,
                cachePlacement = cachePlacement,
                targeting = repository.buildAdManagerTargeting(
                    adConfig
                ),
                isBannerAd = isBannerAd,
                isMobileTopicsEnabled = true,
                requestType = if (adConfig.isTestAd()) 4 else 3,
                baseAdConfig = config,
                userPhone = AdHelpers.sha256Hex(userPhone),
                adUnitTitle = adConfig.getAdTitle(),
                adType = txnId,
                adUnitName = adUnitName,
                gamDirectAdConfigParams = repository.mergeCustomParams(
                    adConfig,
                    gamDirectAdConfigCustomParams = adConfig.getBiddingData()?.gamDirectAdConfig?.kvPairs
                ),
                alternateGamDirectAdConfigParams = repository.mergeCustomParams(
                    adConfig, adConfig.getBiddingData()?.alternateGamDirectAdConfig?.kvPairs
                ),
                isTestAd = adConfig.isTestAd(),
                contentUrl = adConfig.getBiddingData()?.contentUrl,
                adBiddingInfo = null,
                prevCustomEvent = null,
                eventMap = null,
                keywords = contextUrls,
                customEvent = FlowUtils.scopeTag(scope),
                isPlayingMusic = adConfig.getPlaybackInfo()?.isPlaying ?: false
            ),
            adUnitId = adUnitId,
            adUnitName = adUnitName
        )

        // The request model and its listener go to the entry provider together. Every callback
        // from this request therefore reaches the listener created above.
        repository.gamAdDfmEntryProvider.showDfmAd(
            listener.requestModel,
            listener
        )
        // Logs the full request model once it has been sent.
        AppLog.logDebug("", listener.requestModel.toString())
        return modal
    }

    /**
     * Receives the callbacks for one request. It writes into the container that loadSdkAd returned
     * and reports through the repository that made the request. The constructor values are fixed
     * per request, so a listener must not be reused for another request.
     */
    class LoadSdkAdListener(
        private val shouldListenForEvents: Boolean,
        private val repository: GamAdRepositoryImpl,
        private val adConfig: AdData,
        private val adPlacement: AdPlacement,
        private val modal: GamAdContainer,
        val requestModel: LoadGamAdRequestModel,
        private val adUnitId: String,
        private val adUnitName: String
    ) : GamAdEventListener2 {
        override fun onAdClosed() {
            AppLog.logDebug(
                "",
                "on Ad Closed \n" + "$modal"
            )
        }

        override fun onAdOpened() {
            AppLog.logDebug("", "ad opened modal:$modal adUnit: $adUnitId")
        }

        override fun onAdClicked() {
            AppLog.logDebug(
                "",
                "on Ad Impression \n" + "$modal"
            )
        }

        /**
         * Only the request model given by the callback goes to trackAdRequest, along with the
         * item's tracking info and placement.
         */
        override fun onRequestReady(loadGamAdRequestModel: LoadGamAdRequestModel) {
            if (shouldListenForEvents) {
                repository.trackAdRequest(
                    adTrackingData = adConfig.getTrackingInfo(),
                    loadGamAdRequestModel = loadGamAdRequestModel,
                    adPlacement = adPlacement
                )
            }
        }

        /**
         * The event is reported with the item's tracking info, the placement name and the
         * serialized targeting of the listener's own request model; the adUnitId parameter
         * overrides the listener's field.
         */
        override fun onCustomEvent(customEvent: String?, adUnitId: String) {
            AppLog.logDebug("", "${customEvent}")
            repository.adEventManager.reportAdEvent(
                AdCustomEvent(
                    trackingData = adConfig.getTrackingInfo(),
                    customEvent = customEvent,
                    adUnitId = adUnitId,
                    adPlacement = adPlacement.name,
                    adSerializedTargetingParams = repository.serializeTargetingParams(
                        requestModel
                    )
                )
            )
        }

        /**
         * Records a click for this item through recordAdClick, then logs the headline of any
         * native ad the container already holds. The callback's own arguments are not used.
         */
        override fun onAdResponse(
            loadGamAdRequestModel: LoadGamAdRequestModel,
            nativeAdContent: NativeAdContent?,
            loadGamAdResponseModel: BannerAdWrapper?
        ) {
            repository.recordAdClick(adConfig)
            AppLog.logDebug(
                "",
                "Ad clicked native ad: ${modal.nativeAd?.getNativeAdModel()?.headline} \nmodal:${modal}"
            )
        }

        override fun onAdRendered(
            gamAdResponseModel: BannerAdWrapper,
            loadGamAdRequestModel: LoadGamAdRequestModel,
            isAdProcessingRequired: Boolean
        ) {
            // the ad id is read but not passed on
            gamAdResponseModel.getAdId()
            // Reports the rendered banner as a GOOGLE_BANNER transaction, taking its rating, as a
            // float, and its advertiser from the banner. The unit id, unit name and transaction
            // reference come from the callback's request model.
            repository.launchAdRequest(
                adTrackingData = adConfig.getTrackingInfo(),
                txnId = AdType.GOOGLE_BANNER.value,
                avgAdRating = gamAdResponseModel.getAdRating().toFloat(),
                title = adConfig.getAdTitle(),
                advertiser = gamAdResponseModel.getAdvertiser(),
                adUnitId = loadGamAdRequestModel.adUnitId,
                adUnitName = loadGamAdRequestModel.adUnitName(),
                txnRef = loadGamAdRequestModel.txnRef()
            )
            AppLog.logDebug(
                "",
                "Banner ad ${gamAdResponseModel.getDisplayName()} loaded in modal:${modal}"
            )
            // The banner is attached to the container only when the callback asks for processing;
            // reporting above happens either way.
            if (isAdProcessingRequired) {
                repository.setEventCallback(modal, gamAdResponseModel)
            }

        }

        /**
         * Logs the native ad first; the container is only changed when processing is required.
         */
        override fun onAdFinished(
            gamNativeAdModel: NativeAdContent,
            isAdProcessingRequired: Boolean,
            loadGamAdRequestModel: LoadGamAdRequestModel
        ) {
            val gamNativeAd = gamNativeAdModel.getNativeAdModel()
            AppLog.logDebug(
                "",
                "Native ad ${gamNativeAd.headline} loaded in modal:${adConfig}${adUnitId}" +
                        "\nmediationAdapter: ${gamNativeAd.mediationAdapter})gamDirectAdUnit:$adUnitName"
            )

            // The checks run in order, so content that is both a direct and an alternate direct ad
            // goes into gamDirectAd; anything that is neither becomes the container's nativeAd.
            if (isAdProcessingRequired) {
                when {
                    gamNativeAdModel.isGamDirectAd() -> modal.gamDirectAd =
                        GamDirectAd(gamNativeAd = gamNativeAdModel)

                    gamNativeAdModel.isAlternateGamDirectAd() -> modal.alternateGamDirectAd =
                        GamDirectAd(gamNativeAd = gamNativeAdModel)

                    else -> modal.nativeAd = gamNativeAdModel

                }
            }
            // the ad id is read but not passed on
            gamNativeAdModel.getAdId()
            // Launch reporting and the loaded event run whether or not the container was updated.
            // Both use the native ad model mapped to a GOOGLE_NATIVE event.
            repository.launchAdRequest(
                adTrackingData = adConfig.getTrackingInfo(),
                txnId = AdType.GOOGLE_NATIVE.value,
                avgAdRating = gamNativeAdModel.getAdRating().toFloat(),
                title = adConfig.getAdTitle(),
                advertiser = gamNativeAdModel.getAdvertiser(),
                nativeAdEvent = gamNativeAdModel.getNativeAdModel().toGamNativeAdEvent(),
                adUnitId = loadGamAdRequestModel.adUnitId,
                adUnitName = loadGamAdRequestModel.adUnitName(),
                txnRef = loadGamAdRequestModel.txnRef()
            )
            repository.adEventManager.reportAdLoaded(
                AdLoadedEvent(
                    adEvent = gamNativeAd.toGamNativeAdEvent(),
                    trackingData = adConfig.getTrackingInfo()
                )
            )
        }

        override fun onAdDismissed() {
            AppLog.logDebug("", "ad loaded modal:$modal adUnit: $adUnitId")
        }

    }
}
