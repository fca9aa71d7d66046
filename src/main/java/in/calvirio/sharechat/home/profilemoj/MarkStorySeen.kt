/*
 * Two mirror-image actions flip the storyUnseen flag on the entity getUserEntity returns and hand
 * that entity to showHeader. Each does nothing when no user is loaded, or when the flag already
 * has the wanted value, so repeated calls don't redraw the header.
 */
package `in`.calvirio.sharechat.home.profilemoj

import kotlinx.coroutines.CoroutineScope

/** The profile's user has stories this user hasn't seen: the header rings them as unseen. */
class MarkStoryUnseen(private val presenter: ProfilePresenterMoj) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val user = presenter.getUserEntity() ?: return
        if (user.storyUnseen) return
        user.storyUnseen = true
        presenter.showHeader(user)
    }
}

/** This user has seen the profile's user's stories: the header rings them as seen. */
class MarkStorySeen(private val presenter: ProfilePresenterMoj) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val user = presenter.getUserEntity() ?: return
        if (!user.storyUnseen) return
        user.storyUnseen = false
        presenter.showHeader(user)
    }
}
