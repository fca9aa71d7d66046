package app.premium

/** The banner asking to renew premium before it ends: its text and the days left. */
data class RenewSubscriptionBannerInfo(val title: String?, val daysLeft: Int = 0)
