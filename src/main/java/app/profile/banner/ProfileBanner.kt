package app.profile.banner

/** A banner under the profile's header. */
sealed class ProfileBanner {
    /** The user's next scheduled live stream: when ([time], as shown) and what; [isSelfProfile] on one's own. */
    data class LiveStreamScheduleBanner(
        val scheduleTs: Long,
        val scheduleId: String,
        val time: String,
        val title: String?,
        val isSelfProfile: Boolean,
    ) : ProfileBanner()
}
