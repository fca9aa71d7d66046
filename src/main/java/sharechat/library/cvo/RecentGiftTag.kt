package sharechat.library.cvo

/** The user a post's recent-gift tag names, and whether the viewer follows them. */
data class RecentGiftTag(val userId: String, val followedByMe: Boolean)
