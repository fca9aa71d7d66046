/*
 * Sends an ad request that the caller has already built as a LoadGamAdRequestModel, and reports
 * progress through caller-supplied callbacks instead of an item's AdData. loadSdkAdRequest makes
 * an empty GamAdContainer and hands the model to gamAdDfmEntryProvider.showDfmAd along with a
 * LoadSdkAdRequestListener. It then returns the container at once. The listener fills that
 * container and calls onAdModalReady when a banner or native ad arrives. Custom events call
 * onAdLoaded and then onAdClosed. Because there is no item data, every tracking call passes null
 * tracking info and a null title.
 */
package ads.gam.repo

import ads.feed.AdPlacement
import ads.model.AdType
import ads.model.GamAdContainer
import ads6.GamAdEventListener2
import ads6.LoadGamAdRequestModel
import ads6.NativeAdContent
import ads6.BannerAdWrapper
import ads6.GamDirectAd
import ads6.ExploreAdType
import adevents.AdCustomEvent
import adevents.AdLoadedEvent
import admappers.toGamNativeAdEvent
import app.log.AppLog
import kotlinx.coroutines.launch

object LoadSdkAdRequestContinuation {
    /**
     * The container returned here is empty; callers that need the loaded ad should wait for
     * onAdModalReady, which receives this same instance.
     */
    suspend fun loadSdkAdRequest(
        repository: GamAdRepositoryImpl,
        loadGamAdRequestModel: LoadGamAdRequestModel,
        shouldListenForEvents: Boolean,
        adPlacement: AdPlacement,
        onAdLoaded: () -> Unit,
        onAdClosed: (String?) -> Unit,
        adUnitId: String,
        onAdModalReady: (GamAdContainer) -> Unit
    ): GamAdContainer {

        val modal = GamAdContainer()

        repository.gamAdDfmEntryProvider.showDfmAd(
            loadGamAdRequestModel,
            LoadSdkAdRequestListener(
                shouldListenForEvents,
                repository,
                adPlacement,
                loadGamAdRequestModel,
                modal,
                onAdLoaded,
                onAdClosed,
                adUnitId,
                onAdModalReady
            )
        )
        AppLog.logDebug(
            "",
            "Made Gam ad request for $loadGamAdRequestModel"
        )
        return modal
    }

    /**
     * Holds one request's model, placement and callbacks. It shares the container with
     * loadSdkAdRequest, so every change made here is visible through the returned object.
     */
    class LoadSdkAdRequestListener(
        private val shouldListenForEvents: Boolean,
        val repository: GamAdRepositoryImpl,
        private val adPlacement: AdPlacement,
        private val loadGamAdRequestModel: LoadGamAdRequestModel,
        private val modal: GamAdContainer,
        private val onAdLoaded: () -> Unit,
        private val onAdClosed: (String?) -> Unit,
        private val adUnitId: String,
        private val onAdModalReady: (GamAdContainer) -> Unit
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
         * Only runs when shouldListenForEvents is set; null tracking data is passed because this
         * path carries no AdData.
         */
        override fun onRequestReady(loadGamAdRequestModel: LoadGamAdRequestModel) {
            if (shouldListenForEvents) {
                repository.trackAdRequest(
                    adTrackingData = null,
                    loadGamAdRequestModel = loadGamAdRequestModel,
                    adPlacement = adPlacement
                )
            }
        }

        /**
         * The callback order is fixed: onAdLoaded first, then the event report, then onAdClosed
         * with the raw event string, which may be null.
         */
        override fun onCustomEvent(customEvent: String?, adUnitId: String) {
            AppLog.logDebug("", "${customEvent}")
            onAdLoaded.invoke()
            repository.adEventManager.reportAdEvent(
                AdCustomEvent(
                    null,
                    customEvent,
                    adUnitId,
                    adPlacement = adPlacement.name,
                    adSerializedTargetingParams = repository.serializeTargetingParams(
                        loadGamAdRequestModel
                    )
                )
            )
            onAdClosed.invoke(customEvent)
        }

        override fun onAdResponse(
            loadGamAdRequestModel: LoadGamAdRequestModel,
            nativeAdContent: NativeAdContent?,
            loadGamAdResponseModel: BannerAdWrapper?
        ) {
            // the listener's own request model decides the type, not the callback's
            val exploreAdType = this.loadGamAdRequestModel.exploreAdType
            val exploreType = if (exploreAdType == null ||
                exploreAdType == ExploreAdType.INVALID
            ) {
                when (adPlacement) {
                    AdPlacement.SELF_PROFILE_TOP_STICKY_BANNER -> "selfProfileTopStickyBanner"
                    AdPlacement.OTHERS_PROFILE_TOP_STICKY_BANNER -> "othersProfileTopStickyBanner"
                    AdPlacement.NOTIFICATION_TOP_STICKY_BANNER -> "notificationTopStickyBanner"
                    AdPlacement.MUSIC_FEED_TOP_STICKY_BANNER -> "musicFeedTopStickyBanner"
                    AdPlacement.EXPLORE_TOP_STICKY_BANNER -> "exploreTopStickyBanner"
                    AdPlacement.CHAT_LIST_TOP_STICKY_BANNER -> "chatListTopStickyBanner"
                    AdPlacement.CHAT_MESSAGES_TOP_STICKY_BANNER -> "chatMessagesTopStickyBanner"
                    AdPlacement.COMMENTS_TOP_STICKY_BANNER -> "commentsTopStickyBanner"
                    else -> ""
                }
            } else exploreAdType.type

            // The two lookups prefer different sources. Advertiser comes from native content
            // before the banner, while response info comes from the banner before native content.
            // Either may end up null when both sources are missing.
            val advertiser =
                nativeAdContent?.getAdvertiser() ?: loadGamAdResponseModel?.getAdvertiser()
            val adResponseInfo =
                loadGamAdResponseModel?.getResponseInfo() ?: nativeAdContent?.getResponseInfo()
            // The click log runs on the repository's scope with the IO dispatcher, so this
            // callback returns without waiting for it. Its inputs are fixed before the launch.
            repository.coroutineScope.launch(repository.dispatchers.IO) {
                repository.logAdClick(
                    adResponseInfo,
                    this@LoadSdkAdRequestListener.loadGamAdRequestModel,
                    exploreType,
                    advertiser
                )
            }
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
            AppLog.logDebug(
                "",
                "Banner ad ${gamAdResponseModel.getDisplayName()} loaded in modal:${modal}"
            )
            // the ad id is read but not passed on
            gamAdResponseModel.getAdId()
            // Banner launch reporting uses the callback's request model for unit id, name and
            // reference, with null tracking data and title.
            repository.launchAdRequest(
                adTrackingData = null,
                txnId = AdType.GOOGLE_BANNER.value,
                avgAdRating = gamAdResponseModel.getAdRating().toFloat(),
                title = null,
                advertiser = gamAdResponseModel.getAdvertiser(),
                adUnitId = loadGamAdRequestModel.adUnitId,
                adUnitName = loadGamAdRequestModel.adUnitName(),
                txnRef = loadGamAdRequestModel.txnRef()
            )
            if (isAdProcessingRequired) {
                repository.setEventCallback(modal, gamAdResponseModel)
            }
            // onAdModalReady runs after the banner may have been attached, so the caller sees the
            // container in its final state for this banner.
            onAdModalReady.invoke(modal)
        }

        override fun onAdFinished(
            gamNativeAdModel: NativeAdContent,
            isAdProcessingRequired: Boolean,
            loadGamAdRequestModel: LoadGamAdRequestModel
        ) {
            // A direct ad is stored even when no processing is asked for. Any other native content
            // is stored only when processing is required. This listener has no separate branch for
            // alternate direct ads.
            when {
                gamNativeAdModel.isGamDirectAd() -> modal.gamDirectAd =
                    GamDirectAd(gamNativeAd = gamNativeAdModel)

                isAdProcessingRequired -> modal.nativeAd = gamNativeAdModel
            }
            // The caller is notified before reporting, and it is notified even if neither branch
            // above stored anything.
            onAdModalReady.invoke(modal)
            // the ad id is read but not passed on
            gamNativeAdModel.getAdId()
            repository.launchAdRequest(
                adTrackingData = null,
                txnId = AdType.GOOGLE_NATIVE.value,
                avgAdRating = gamNativeAdModel.getAdRating().toFloat(),
                title = null,
                advertiser = gamNativeAdModel.getAdvertiser(),
                nativeAdEvent = gamNativeAdModel.getNativeAdModel().toGamNativeAdEvent(),
                adUnitId = loadGamAdRequestModel.adUnitId,
                adUnitName = loadGamAdRequestModel.adUnitName(),
                txnRef = loadGamAdRequestModel.txnRef()
            )
            // The loaded event maps the native ad model again rather than reusing the value passed
            // to launchAdRequest, and carries no tracking data.
            repository.adEventManager.reportAdLoaded(
                AdLoadedEvent(
                    adEvent = gamNativeAdModel.getNativeAdModel().toGamNativeAdEvent(),
                    trackingData = null
                )
            )
        }

        override fun onAdDismissed() {
            AppLog.logDebug("", "ad loaded modal:$modal adUnit: $adUnitId")
        }
    }
}
