/*
 * Sends a like or unlike for one story post to the repository. If stories are loaded, it then sets
 * that post's liked flag within the matching creator's items and reduces the rebuilt list back
 * into state. Any failure is recorded, and state is left as it was.
 */
package app.story.viewcoroutines

import app.feed2.FeedPostItem
import app.store.StoreScope
import app.store.reduce
import app.story.StoryViewState
import app.util7.recordCrash
import `in`.calvirio.compose_ui.StoryCreatorView
import `in`.calvirio.sharechat.story.viewstory.StoryViewViewModel
import moj.core.util.Async

class LikeStoryCoroutine(
    private val viewModel: StoryViewViewModel,
    private val storyInfo: FeedPostItem,
    private val like: Boolean
) {
    suspend fun StoreScope<StoryViewState>.invoke() {
        try {
            // This call runs before any state change, so if it throws, the local update is
            // skipped. like is sent as 1 for true and 0 for false, and null ids or a null source
            // component are sent as empty strings.
            viewModel.repository.reactToStory(
                storyPostId = storyInfo.postId.orEmpty(),
                postOwnerId = storyInfo.user?.userId.orEmpty(),
                like = if (like) 1 else 0,
                sourceComponent = viewModel.state.referrer.sourceComponent.orEmpty()
            )
            if (state.stories is Async.Success) {
                val mData = (state.stories as Async.Success<List<StoryCreatorView>>).data
                val originalData = mData.map {
                    if (it.id == storyInfo.user?.userId) {
                        it.copy(items = it.items.map {
                            if (it.feedItem.postId == storyInfo.postId) {
                                // The flag is set on the existing post object. Only items that
                                // belong to the creator whose id equals the story's user id, and
                                // whose post id matches, are touched.
                                it.feedItem.post?.postLiked = like
                            }
                            it
                        })
                    } else {
                        it
                    }
                }
                // Wrapping the mapped list in a new Async.Success gives state a new value, even
                // though the post objects were changed directly.
                reduce {
                    state.copy(stories = Async.Success(originalData))
                }
            }
        } catch (t: Throwable) {
            t.recordCrash(false)
        }
    }
}
