/*
 * Exercises the post-action interstitial repository and the sale widget manager with real config,
 * session and store objects. The first test walks the tag-feed-exit placement through missing
 * config, the activity thresholds, the notification cohort and the session cap. The second moves
 * the sale start around the six-hour window.
 */
package ads.repository

import adconfig.AdConfigProvider
import adconfig.AdsConfig
import ads.config.FullScreenAdsConfig
import ads.model.AdActionCallback
import ads.model.AdPlacement
import app.dispatchers.DispatcherProvider
import app.session.SessionIdManager
import ecommerce.trending.TrendingTagStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit

class AdRepositoriesTest {

    private val config = AdConfigProvider()
    private val session = SessionIdManager()
    private val repository = PostActionInterstitialAdRepositoryImpl(DispatcherProvider, config, session)

    private fun eligible(placement: AdPlacement) = runBlocking { repository.isAdEligibleForPlacement(placement) }

    @Test
    fun exitAdNeedsEnoughActivityAndRespectsTheSessionCapAndAudience() {
        // No config for a placement: eligible, with no limits.
        assertTrue(eligible(AdPlacement.TAG_FEED_EXIT))

        // One rule set serves both placements: at most one ad per session, an interval of 60, and
        // thresholds of 2 likes and 2 seconds of play.
        val rules = FullScreenAdsConfig(
            userCohort = "non_notif",
            maxAdsPerSession = 1,
            adInterval = 60,
            conditions = FullScreenAdsConfig.Conditions(likes = 2, minVideoPlayTime = 2),
        )
        config.setAdsConfig(AdsConfig(tagFeedExitFullScreenAdsConfig = rules, notificationExitFullScreenAdsConfig = rules))

        repository.onAdStarted(AdPlacement.TAG_FEED_EXIT)
        repository.onAdError(AdPlacement.TAG_FEED_EXIT, AdActionCallback(likes = 2))
        repository.updateProgress(AdPlacement.TAG_FEED_EXIT, 2_999)
        // Two likes are not more than two; 2.999 s truncates to 2 s.
        assertFalse(eligible(AdPlacement.TAG_FEED_EXIT))
        // Progress adds up, so 2,999 plus 1 gives 3,000 ms, or 3 s, which is over 2 s. Eligibility
        // follows while likes stay at 2, so passing one threshold is enough.
        repository.updateProgress(AdPlacement.TAG_FEED_EXIT, 1)
        assertTrue(eligible(AdPlacement.TAG_FEED_EXIT))

        // A notification exit needs no activity, but this cohort excludes notification sessions.
        assertTrue(eligible(AdPlacement.NOTIFICATION_EXIT))
        session.openedFromNotification = true
        assertFalse(eligible(AdPlacement.NOTIFICATION_EXIT))
        session.openedFromNotification = false

        // One shown ad reaches the session cap; a new start resets the activity.
        repository.release()
        assertFalse(eligible(AdPlacement.TAG_FEED_EXIT))
        // The new start resets likes and play time, so the check would fail even without the cap.
        repository.onAdStarted(AdPlacement.TAG_FEED_EXIT)
        assertFalse(eligible(AdPlacement.TAG_FEED_EXIT))
    }

    @Test
    fun saleCountdownRunsOnlyWithinSixHoursOfTheStart() = runBlocking {
        val store = TrendingTagStore()
        val sale = SaleWidgetManagerImpl(store, DispatcherProvider)
        // With no sale start set, the remaining time is 0 and no countdown starts.
        assertEquals(0L, sale.getRemainingSaleStartTime())
        assertFalse(sale.shouldStartSaleCountdownTimer())

        // Five hours 59 minutes ahead falls inside the six-hour window; seven hours ahead falls
        // outside it.
        store.saleStartTime = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(5) + TimeUnit.MINUTES.toMillis(59)
        assertTrue(sale.shouldStartSaleCountdownTimer())
        store.saleStartTime = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(7)
        assertFalse(sale.shouldStartSaleCountdownTimer())
        // A start already in the past gives a negative remaining time and no countdown.
        store.saleStartTime = System.currentTimeMillis() - 1_000
        assertTrue(sale.getRemainingSaleStartTime() < 0)
        assertFalse(sale.shouldStartSaleCountdownTimer())
    }
}
