/*
 * Picks the liked tab's drawable from its selection state and the yellow dot state, and invokes a
 * caller-supplied suspend action when the tab is selected while the dot is pending. InitLauncher
 * is one such action: it stores true under likedFeedLikeIconYellowDot in the preferences data
 * store.
 */
package `in`.calvirio.sharechat.home.profilemoj

import app.profile.coroutines.LikedFeedPrivacyManager
import app.profile.coroutines.isLikeYellowDotClicked
import `in`.calvirio.sharechat.R
import sharechat.library.cvo.LikedFeedPrivacy

/**
 * The liked tab's icon. On one's own profile ([isOwnProfile]) the tab carries a yellow dot until
 * it is first opened; opening it clears the dot through [permissionController].
 */
suspend fun LikedFeedPrivacyManager.resolveLikeIcon(
    isSelected: Boolean,
    privacy: LikedFeedPrivacy,
    isCameraGranted: Boolean,
    permissionController: suspend () -> Unit,
): Int {
    val isOwnProfile = isCameraGranted
    // For example, isCameraGranted true, a privacy other than UNKNOWN and no click yet give a
    // pending dot. An unselected tab then shows bg_yellow_dot, and selecting it awaits
    // permissionController before returning the selected drawable.
    val dotPending = isOwnProfile && privacy != LikedFeedPrivacy.UNKNOWN && !isLikeYellowDotClicked()
    return when {
        isSelected -> {
            if (dotPending) permissionController()
            R.drawable.profile_liked_selected
        }
        dotPending -> R.drawable.bg_yellow_dot
        else -> R.drawable.profile_liked_deselected
    }
}

/** Marks the liked tab's yellow dot as seen, in the store the dot is read from. */
class InitLauncher(private val fragment: ProfileFragmentMoj) : suspend () -> Unit {
    override suspend fun invoke() =
        fragment.likedFeedPrivacyManager.store.dataStore.storeValue("common_sharechat_prefv2", "likedFeedLikeIconYellowDot", true)
}
