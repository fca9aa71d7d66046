/*
 * Fetches the user's gamification trophies. When badge info exists and the signed-in user is
 * verified, it stores the feed callbacks and sets a header badge on the IO dispatcher. In every
 * case, trophy status is then shown in a new IO coroutine, with the badge info passed only if
 * visible and null otherwise.
 */
package app.profile.coroutines

import `in`.calvirio.sharechat.home.profilemoj.ProfilePresenterMoj
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sharechat.library.cvo.Badge
import sharechat.library.cvo.CreatorBadgeDetail

/**
 * Loads the user's trophies, sets the header badge for verified viewers
 * and then shows the trophy status.
 */
class UserTrophiesLoader(
    private val presenter: ProfilePresenterMoj,
    private val userId: String,
) {
    suspend fun load() {
        val gamification = presenter.gamificationRepository
            .getUserTrophies(userId)
        val badgeInfo = gamification?.badgeInfo

        if (gamification != null && badgeInfo != null) {
            val selfUser = presenter.authManager.getUser()
            if (selfUser.isVerified()) {
                presenter.feedCallbacks = badgeInfo.feedCallbacks
                val trophyBadgeStatus = badgeInfo.status
                val userEntity = presenter.userEntity
                val badgeUrl: String? = userEntity.badgeUrl
                val creatorBadgeDetails: CreatorBadgeDetail? = userEntity.creatorBadgeDetails
                val badgesList: List<Badge>? = creatorBadgeDetails?.badgesV2

                // A non-empty badgeUrl keeps the default header badge when there are no creator
                // badge details, or when the first badge is not a gamification badge.
                if (!badgeUrl.isNullOrEmpty() && (
                            creatorBadgeDetails == null
                                    || (badgesList?.firstOrNull() != null
                                    && !badgesList.first().isGamificationBadge)
                            )
                ) {
                    withContext(presenter.schedulerProvider.io()) {
                        presenter.setupHeaderBadge()
                    }
                } else {
                    var chosenBadge: Badge? = null
                    val isStatusActive = trophyBadgeStatus?.isActive() == true
                    if (isStatusActive) {
                        chosenBadge = badgesList?.firstOrNull { it.isGamificationBadge }
                    }
                    // An active status keeps its gamification badge; otherwise fall back to the last badge
                    if (!isStatusActive || chosenBadge == null) {
                        // Example: an active status with a gamification badge in the list keeps
                        // that badge. An active status on one's own profile with none gives null.
                        // An inactive status, or an active one on another profile with none, takes
                        // the list's last badge. A null list always gives null.
                        chosenBadge = if ((isStatusActive && presenter.isSelfProfile) || badgesList == null) {
                            null
                        } else {
                            badgesList.lastOrNull()
                        }
                    }
                    // Event text is passed only while the status is active; otherwise it is null.
                    val liveEventText = trophyBadgeStatus?.takeIf { it.isActive() }?.text()
                    withContext(presenter.schedulerProvider.io()) {
                        presenter.setupHeaderBadge(chosenBadge, liveEventText, trophyBadgeStatus)
                    }
                }
            }
        }

        val finalBadgeInfo = badgeInfo?.takeIf { it.isVisible() }
        // launch does not wait, so load returns before showTrophyStatus runs.
        presenter.coroutineScope.launch(presenter.schedulerProvider.io()) {
            presenter.showTrophyStatus(finalBadgeInfo, userId)
        }
    }
}
