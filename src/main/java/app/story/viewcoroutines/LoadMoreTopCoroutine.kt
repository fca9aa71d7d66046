/*
 * Requests the stories of the creator at index in the loaded story list, but only when the view
 * model's loading flag is clear.
 */
package app.story.viewcoroutines

import app.store.StoreScope
import app.story.StoryViewState
import `in`.calvirio.sharechat.story.viewstory.StoryViewViewModel

class LoadMoreTopCoroutine(
    private val viewModel: StoryViewViewModel,
    private val index: Int
) {
    suspend fun StoreScope<StoryViewState>.invoke() {
        if (viewModel.isLoading.get()) return
        // Setting the flag here means a second call made before any reset is ignored.
        viewModel.isLoading.set(true)
        val mData = state.stories.data
        val storyData = mData?.get(index) ?: return
        val previousUserId = storyData.id ?: return
        viewModel.useCase.loadUserStories(previousUserId)
    }
}
