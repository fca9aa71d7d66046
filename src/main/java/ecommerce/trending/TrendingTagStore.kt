package ecommerce.trending

import app.config.dto.HtcConfig
import javax.inject.Inject
import javax.inject.Singleton

/** The creator-monetization store: the HTC config and the sale's start time (epoch ms) last received. */
@Singleton
class TrendingTagStore @Inject constructor() {
    @Volatile
    var htcConfig: HtcConfig = HtcConfig()

    @Volatile
    var saleStartTime: Long? = null

    suspend fun getTagStats(): HtcConfig = htcConfig

    suspend fun getTagCacheTimestamp(): Long? = saleStartTime
}
