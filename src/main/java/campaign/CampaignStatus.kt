package campaign

/** Whether a brand campaign runs for this creator. */
enum class CampaignStatus { ENABLED, DISABLED }
