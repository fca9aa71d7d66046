/*
 * A data class carries a campaign's fields, all nullable except id, title and brand. A suspend
 * interface fetches, declines and schedules posts for a campaign. Callers must handle a null
 * campaign and check schedulePost's result, since refusal shows only as false.
 */
package zallanex.api

import app.campaign.DeclineBottomSheetConfigData

/**
 * A brand campaign offered to a creator: its brief (a web page on the campaign host), sample video,
 * the clip whose audio a post uses, its hashtag, the decline sheet's texts and when it ends (ms).
 */
data class Campaign(
    val id: String,
    val title: String,
    val brand: String,
    val videoUrl: String?,
    val webUrl: String?,
    val clipId: String?,
    val hashtag: String?,
    val webViewTitle: String?,
    val decline: DeclineBottomSheetConfigData?,
    val endTime: Long?,
)

/** The backend's campaign calls. */
interface CampaignService {
    suspend fun campaign(id: String): Campaign?

    /** The creator is not interested: the campaign is removed from their list. */
    suspend fun decline(id: String)

    /** Schedules the campaign post [htcPostId] for [timeMillis]; false when it is refused (past, or after the campaign). */
    suspend fun schedulePost(campaignId: String, htcPostId: String, timeMillis: Long): Boolean
}
