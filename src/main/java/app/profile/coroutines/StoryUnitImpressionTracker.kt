/*
 * Sends the story event for the profile user with a referrer copy tagged profileIcon. Following is
 * forced to false on the viewer's own profile, and story state is sent as unseen or seen.
 */
package app.profile.coroutines

import `in`.calvirio.sharechat.home.profilemoj.ProfilePresenterMoj

/** Fires the story-unit impression analytics event. */
class StoryUnitImpressionTracker(private val presenter: ProfilePresenterMoj) {
    suspend fun track() {
        val referrerCopy = presenter.referrer.copy(component = "profileIcon")
        presenter.storyEventUtil.callSendUserVerificationEvent(
            presenter.userEntity.userId,
            if (presenter.isSelfProfile) false else presenter.userEntity.isFollowing,
            if (presenter.userEntity.storyUnseen) "unseen" else "seen",
            referrerCopy,
        )
    }
}
