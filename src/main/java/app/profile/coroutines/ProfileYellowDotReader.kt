package app.profile.coroutines

/** Reads the liked-feed profile yellow-dot flag once. */
class ProfileYellowDotReader(private val prefs: LikedFeedPrivacyManager) {
    /**
     * A missing or null stored value counts as false (not clicked).
     */
    suspend fun isProfileYellowDotClicked(): Boolean =
        prefs.preferenceManager.store.readValue(
            "common_sharechat_prefv2", "likedFeedProfileYellowDot", false,
        ) ?: false
}
