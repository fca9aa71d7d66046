/*
 * Defines the ad event records that the ad code reports, and an in-memory log that keeps them in
 * arrival order. Each record pairs an ad's tracking data with its request, fill or click details.
 * AdEventManager.report appends any object under a lock, the typed helpers go through report, and
 * events hands out a copy of the log.
 */
package adevents

import ads.feed.AdData
import ads.feed.AdPlacement
import javax.inject.Inject
import javax.inject.Singleton

/** A native ad's assets as its events carry them. */
data class GamNativeAdEvent(val headline: String?, val mediationAdapter: String?)

/**
 * The targeting arrives here already serialized into a single string, not as a map.
 */
data class AdCustomEvent(
    val trackingData: AdData.TrackingData?,
    val customEvent: String?,
    val adUnitId: String,
    val adPlacement: String,
    val adSerializedTargetingParams: String,
)

data class AdLoadedEvent(val adEvent: GamNativeAdEvent, val trackingData: AdData.TrackingData?)

data class AdRequestEvent(
    val trackingData: AdData.TrackingData?,
    val adUnitId: String,
    val adPlacement: AdPlacement,
    val targeting: String,
)

data class AdFilledEvent(
    val trackingData: AdData.TrackingData?,
    val txnId: String,
    val avgAdRating: Float,
    val title: String?,
    val advertiser: String?,
    val nativeAdEvent: GamNativeAdEvent?,
    val adUnitId: String,
    val adUnitName: String,
    val txnRef: String,
)

data class AdClickEvent(
    val trackingData: AdData.TrackingData?,
    val adUnitId: String?,
    val exploreType: String?,
    val advertiser: String?,
    val responseId: String?,
)

/** Keeps the ad events reported in this session, in order (their upload is not here). */
@Singleton
class AdEventManager @Inject constructor() {
    /**
     * Every read and write locks this list, so reports can come from any thread.
     */
    private val reported = mutableListOf<Any>()

    /**
     * Copies the log under the lock, so callers can iterate the copy while new reports keep
     * arriving.
     */
    val events: List<Any> get() = synchronized(reported) { reported.toList() }

    fun report(event: Any) {
        synchronized(reported) { reported += event }
    }

    /**
     * The typed helpers add to the same list as report, so the order of events is kept across all
     * event types.
     */
    fun reportAdEvent(event: AdCustomEvent) = report(event)

    fun reportAdLoaded(event: AdLoadedEvent) = report(event)
}
