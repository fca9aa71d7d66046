/*
 * Reads the stored yellow-dot clicked flag, falling back to false.
 */
package app.profile.coroutines

suspend fun LikedFeedPrivacyManager.isLikeYellowDotClicked(): Boolean {
    return store.dataStore.readValue("common_sharechat_prefv2", "likedFeedLikeIconYellowDot", false) ?: false
}
