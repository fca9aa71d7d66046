/*
 * Starts loading the stories of the creator at index in the loaded list, unless the view model
 * already flags a load in progress.
 */
package app.story.viewcoroutines

import app.store.StoreScope
import app.story.StoryViewState
import `in`.calvirio.sharechat.story.viewstory.StoryViewViewModel

class LoadMoreBottomCoroutine(
    private val viewModel: StoryViewViewModel,
    private val index: Int
) {
    suspend fun StoreScope<StoryViewState>.invoke() {
        if (viewModel.isLoading.get()) return
        // The flag is set before the lookups, so it stays set when this returns early.
        viewModel.isLoading.set(true)
        val mData = state.stories.data
        val storyData = mData?.get(index) ?: return
        val nextUserId = storyData.id ?: return
        viewModel.useCase.loadUserStories(nextUserId)
    }
}
