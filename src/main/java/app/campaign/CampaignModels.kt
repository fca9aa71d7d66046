package app.campaign

/** The decline sheet's texts sent with a campaign; any left out is the app's own. */
data class DeclineBottomSheetConfigData(
    @JvmField val title: String?,
    @JvmField val subHeading: String?,
    @JvmField val primary: String?,
    @JvmField val secondary: String?,
)

/** The campaign the details show. */
data class CampaignHeaderData(@JvmField val campaignId: String, @JvmField val title: String, @JvmField val brand: String)

/** What the creator may do in the campaign: its brief's page title. */
data class CreatorPermission(@JvmField val webViewTitle: String?)
