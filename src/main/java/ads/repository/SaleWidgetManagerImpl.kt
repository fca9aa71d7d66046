package ads.repository

import app.dispatchers.DispatcherProvider
import ecommerce.trending.TrendingTagStore
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext

@Singleton
class SaleWidgetManagerImpl @Inject constructor(
    private val creatorMonetizationRepo: TrendingTagStore,
    private val dispatcherProvider: DispatcherProvider,
) : AdSessionStore {

    /**
     * Returns the milliseconds remaining until the sale starts, or 0 if no start time is known.
     */
    override suspend fun getRemainingSaleStartTime(): Long =
        withContext(dispatcherProvider.background()) {
            creatorMonetizationRepo
                .getTagCacheTimestamp()
                ?.let {
                    // Negative once the start time has passed; only a missing timestamp yields 0.
                    it - System.currentTimeMillis()
                } ?: 0L
        }

    /**
     * The countdown timer is started when the sale starts within the next 6 hours.
     */
    override suspend fun shouldStartSaleCountdownTimer() = withContext(dispatcherProvider.background()) {
        getRemainingSaleStartTime().let {
            // The "> 0" excludes past or unknown starts. toHours truncates, so 5 h 59 min
            // qualifies but exactly 6 h does not.
            it > 0 && TimeUnit.MILLISECONDS.toHours(it) < 6
        }
    }
}
