package app.onboarding.model

/** Who viewed the user's profile, a page at a time, and whether the user keeps that history. */
data class ProfileViewersData(
    val recentVisitData: RecentVisitData?,
    val historyOff: Boolean,
    /** True until the user has first chosen to keep the history or not. */
    val showGuidelines: Boolean,
)

/** A page of viewers; [offset] fetches the next one, null at the end. */
data class RecentVisitData(val entries: List<ViewerItem>, val offset: String?)

/** A viewer of the profile; [followStatus] is "1" once the user follows them. */
data class ViewerItem(val userId: String, val name: String, val profileThumb: String?, val handle: String, val followStatus: String)

/** The backend's answer to a change of the view history: "SUCCESS" when it took it. */
data class ProfileViewersStatus(val status: String)
