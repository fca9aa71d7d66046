/*
 * Keeps the profile's story state in step with the story-fetch flow for as long as the calling
 * coroutine runs. The 200 ms debounce means a burst of list updates yields a single check.
 */
package `in`.calvirio.sharechat.home.profilemoj

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.withContext
import sharechat.library.cvo.UserEntity

// Watches the story list and updates the profile's story state for this user.
class LoadUserMetaStorySeenCoroutine(
    private val presenter: ProfilePresenterMoj,
    private val user: UserEntity,
) : suspend (CoroutineScope) -> Unit {

    @OptIn(FlowPreview::class)
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.storyFetchUseCase.storyItems.debounce(200L).collect { items ->
            val item = items.firstOrNull { it.userId == user.userId }
            if (item != null) {
                // An unseen item wins no matter what hasStories says. A seen item without stories
                // changes nothing, and neither does a list that lacks this user.
                if (!item.isSeen) {
                    withContext(presenter.dispatchers.main, MarkStoryUnseen(presenter))
                } else if (item.hasStories) {
                    withContext(presenter.dispatchers.main, MarkStorySeen(presenter))
                }
            }
        }
    }
}
