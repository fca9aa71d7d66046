// Stand-in for the campaigns' backend (it can't be had): campaigns seeded from stubs/data/campaigns.json;
// it keeps the campaigns declined and the campaign posts scheduled, and refuses a time gone by or after
// the campaign's end.
package backend

import app.campaign.DeclineBottomSheetConfigData
import org.json.JSONArray
import org.json.JSONObject
import zallanex.api.Campaign
import zallanex.api.CampaignService

class InMemoryCampaignService(seedJson: String) : CampaignService {
    private val campaigns: Map<String, Campaign>
    val declined = mutableSetOf<String>()
    /** When each campaign post goes out (ms), by its id. */
    val scheduledPosts = mutableMapOf<String, Long>()

    init {
        val array = JSONArray(seedJson)
        campaigns = (0 until array.length()).map { array.getJSONObject(it) }.associate { o ->
            o.getString("id") to Campaign(
                o.getString("id"), o.getString("title"), o.getString("brand"), o.text("videoUrl"), o.text("webUrl"), o.text("clipId"),
                o.text("hashtag"), o.text("webViewTitle"),
                o.optJSONObject("decline")?.let { DeclineBottomSheetConfigData(it.text("title"), it.text("subHeading"), it.text("primary"), it.text("secondary")) },
                o.optLong("endTime").takeIf { it > 0 },
            )
        }
    }

    private fun JSONObject.text(key: String): String? = optString(key).ifEmpty { null }

    override suspend fun campaign(id: String): Campaign? = synchronized(declined) { campaigns[id]?.takeIf { id !in declined } }

    override suspend fun decline(id: String) {
        synchronized(declined) { declined += id }
    }

    override suspend fun schedulePost(campaignId: String, htcPostId: String, timeMillis: Long): Boolean {
        val campaign = campaigns[campaignId] ?: return false
        if (timeMillis <= System.currentTimeMillis() || (campaign.endTime != null && timeMillis > campaign.endTime)) return false
        synchronized(scheduledPosts) { scheduledPosts[htcPostId] = timeMillis }
        return true
    }

    companion object {
        @JvmStatic
        fun seeded(): InMemoryCampaignService =
            InMemoryCampaignService(InMemoryCampaignService::class.java.getResourceAsStream("/stubdata/campaigns.json")!!.bufferedReader().readText())
    }
}
