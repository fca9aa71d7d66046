/*
 * Keeps per-placement interaction totals and a single shown count and last-shown time, and uses
 * them to decide whether a full-screen ad may appear on the four exit placements. onAdStarted
 * resets a placement's totals, onAdError and updateProgress add to them, and release records each
 * showing. isAdEligibleForPlacement reads all of this together with remote config, the session
 * type and the configured audience.
 */
package ads.repository

import ads.config.FullScreenAdsConfig
import ads.entryvideo.AdAudience
import ads.model.AdActionCallback
import ads.model.AdPlacement
import adconfig.AdConfigProvider
import app.dispatchers.DispatcherProvider
import app.session.SessionIdManager
import ecommerce.carousel.CarouselProductMapper
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext

@Singleton
class PostActionInterstitialAdRepositoryImpl @Inject constructor(
    private val dispatchers: DispatcherProvider,
    private val adConfigProvider: AdConfigProvider,
    private val sessionIdManager: SessionIdManager,
) : AdPlaybackListener {

    /**
     * Holds one accumulated record per placement; each update reads the current record, or a
     * default one, and stores a copy with one field increased.
     */
    private val placementStats = ConcurrentHashMap<AdPlacement, AdActionCallback>()

    /**
     * Every showing bumps the shared count and timestamp, so the session limit and interval apply
     * across all placements together.
     */
    override fun release() {
        this.lastShownTimeMillis = System.currentTimeMillis()
        this.shownCount += 1
    }

    /**
     * Only nonzero counters are merged and each one is added to the stored total; for example,
     * stored likes 2 plus incoming likes 3 gives 5.
     */
    override fun onAdError(placement: AdPlacement, stats: AdActionCallback) {
        if(stats.likes != 0L) {
            val currentTimeStats = placementStats[placement] ?: AdActionCallback()
            placementStats[placement] = currentTimeStats.copy(
                likes = currentTimeStats.likes + stats.likes
            )
        }
        if(stats.shares != 0L){
            val timeStats = placementStats[placement] ?: AdActionCallback()
            placementStats[placement] = timeStats.copy(
                shares = timeStats.shares + stats.shares
            )
        }

        if(stats.favourites != 0L) {
            val timeStats = placementStats[placement] ?: AdActionCallback()
            placementStats[placement] = timeStats.copy(
                favourites = timeStats.favourites + stats.favourites
            )
        }
        if(stats.videoPlayCount != 0L) {
            val timeStats = placementStats[placement] ?: AdActionCallback()
            placementStats[placement] = timeStats.copy(
                videoPlayCount = timeStats.videoPlayCount + stats.videoPlayCount
            )
        }
    }

    /**
     * Each call adds to the stored play time, so repeated calls sum their values.
     */
    override fun updateProgress(placement: AdPlacement, progressMillis: Long) {
        val timeStats = placementStats[placement] ?: AdActionCallback()
        placementStats[placement] = timeStats.copy(
            playTime = timeStats.playTime + progressMillis
        )
    }

    override fun onAdStarted(placement: AdPlacement) {
        // Replaces any earlier record, so totals count only from the latest start.
        placementStats[placement] = AdActionCallback()
    }

    override suspend fun isAdEligibleForPlacement(placement: AdPlacement): Boolean {
        // Placements without exit-ad rules are always eligible
        if (!listOf(
                AdPlacement.OTHERS_PROFILE_EXIT,
                AdPlacement.TAG_FEED_EXIT,
                AdPlacement.EXPLORE_EXIT,
                AdPlacement.NOTIFICATION_EXIT,
            ).contains(placement)
        ) {
            return true
        }

        // A placement with no config in the fetched ads config is treated as eligible.
        val config = getConfigBasedOnPlacement(placement) ?: return true
        val conditions = config.conditions
        val act = placementStats[placement]
        val currentTime = System.currentTimeMillis()
        // When nothing has been shown yet, the sentinel makes this value meaningless, so the
        // interval check below tests the sentinel first.
        val timeSinceLastShownSec = (currentTime - lastShownTimeMillis) / 1000

        // Check if it's a notification session
        val isCurrentSessionNotification = sessionIdManager.isNotificationSession()
        
        // Determine audience eligibility for the current session type
        val audienceKey = config.userCohort
        // An unknown or missing cohort key falls back to BOTH, which allows every session type.
        val audience = AdAudience.values().find { it.key == audienceKey } ?: AdAudience.BOTH
        val audienceEligible = when (audience) {
            AdAudience.NOTIF -> isCurrentSessionNotification
            AdAudience.NON_NOTIF -> !isCurrentSessionNotification
            AdAudience.BOTH -> true
        }

        // Check session limits and interval
        val isUnderMaxSessionLimit = shownCount < (config.maxAdsPerSession ?: Int.MAX_VALUE)
        // The comparison is strict: with adInterval 90, a showing 90.5 seconds ago gives 90, which
        // fails, and eligibility returns at 91 seconds.
        val isIntervalTimePassed = lastShownTimeMillis == -1L || 
            timeSinceLastShownSec > (config.adInterval ?: 0)
        val generalEligibility = isUnderMaxSessionLimit && isIntervalTimePassed

        // Placement-specific thresholds: eligible if the user interacted enough in any way
        val likesThreshold = conditions?.likes
        val likesAnswer = CarouselProductMapper.pairOrNull(act?.likes, likesThreshold)
        // A null result from pairOrNull makes this check false, as it does for the other
        // thresholds below.
        val likesOk = likesAnswer != null && likesAnswer.a > likesAnswer.c.toLong()

        val sharesThreshold = conditions?.shares
        val sharesAnswer = CarouselProductMapper.pairOrNull(act?.shares, sharesThreshold)
        val sharesOk = sharesAnswer != null && sharesAnswer.a > sharesAnswer.c.toLong()

        val favouritesThreshold = conditions?.favourites
        val favouritesAnswer = CarouselProductMapper.pairOrNull(act?.favourites, favouritesThreshold)
        val favouritesOk = favouritesAnswer != null && favouritesAnswer.a > favouritesAnswer.c.toLong()

        val videoPlayCountThreshold = conditions?.videoPlayCount
        val videoPlayCountAnswer =  CarouselProductMapper.pairOrNull(act?.videoPlayCount, videoPlayCountThreshold)
        val videoPlayCountOk = videoPlayCountAnswer != null
                && videoPlayCountAnswer.a > videoPlayCountAnswer.c

        // Play time is tracked in milliseconds, so it is converted to seconds for comparison
        val minVideoPlayTimeThreshold = conditions?.minVideoPlayTime
        val minVideoPlayTimeAnswer = CarouselProductMapper.pairOrNull(act?.playTime, minVideoPlayTimeThreshold)
        // Integer division truncates, so 5999 ms counts as 5 seconds and fails a threshold of 5.
        val playTimeOk = minVideoPlayTimeAnswer != null
                && (minVideoPlayTimeAnswer.a / 1000L) > minVideoPlayTimeAnswer.c

        // Enable interstitial ad for any exit from notification (skip all conditions)
        val isNotificationExit = placement == AdPlacement.NOTIFICATION_EXIT

        // Any single satisfied threshold is enough, but the notification exit still has to pass
        // the audience, limit and interval checks.
        val finalEligibility = likesOk || sharesOk || favouritesOk || videoPlayCountOk || playTimeOk || isNotificationExit
        return audienceEligible && generalEligibility && finalEligibility
    }

    private suspend fun getConfigBasedOnPlacement(placement: AdPlacement): FullScreenAdsConfig? {
        // The ads config is fetched on the background dispatcher on every call.
        val adsConfig = withContext(dispatchers.background()) { adConfigProvider.getAdsConfig() }
        return when (placement) {
            AdPlacement.TAG_FEED_EXIT -> adsConfig?.tagFeedExitFullScreenAdsConfig
            AdPlacement.EXPLORE_EXIT -> adsConfig?.exploreScreenExitFullScreenAdsConfig
            AdPlacement.OTHERS_PROFILE_EXIT -> adsConfig?.othersProfileExitFullScreenAdsConfig
            AdPlacement.NOTIFICATION_EXIT -> adsConfig?.notificationExitFullScreenAdsConfig
            else -> null
        }
    }

    /**
     * Shared by all placements and increased only by release.
     */
    private var shownCount: Long = 0L
    /**
     * -1 means nothing has been shown in this instance's lifetime.
     */
    private var lastShownTimeMillis : Long = -1L

}
