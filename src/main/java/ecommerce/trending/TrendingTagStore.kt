/*
 * Holds the latest config, sale start time and settings rows in memory as a singleton. The fields
 * are volatile, so a write on one thread is seen by readers on another. The suspend getters only
 * return the current field values and never fetch anything.
 */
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

    /** The server-given settings rows (web cards) last received. */
    @Volatile
    var tagItems: List<TagItem> = emptyList()

    suspend fun getTagItems(): List<TagItem> = tagItems

    /** A server-given settings row: [webCardJson] is its action, [position] where it goes. */
    data class TagItem(
        val text: String? = null,
        val iconUrl: String? = null,
        val subText: String? = null,
        val webCardJson: String? = null,
        val position: Int? = null,
        val closeSettingPageOnClick: Boolean? = null,
    )
}
