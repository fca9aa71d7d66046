/*
 * Sends a story's privacy flags to the repository and, once the call succeeds, applies them to the
 * matching post already held in the view state. The job first finds the creator by creatorId and
 * then the item by post id. It sets the flags directly on that existing post object. It then
 * publishes a new creator list through reduce. A null flag leaves its post field unchanged, and
 * other creators and items pass through unchanged.
 */
package app.story.viewcoroutines

import app.story.StoryAction
import app.story.StoryViewState
import `in`.calvirio.compose_ui.StoryCreatorView
import `in`.calvirio.sharechat.story.viewstory.StoryViewViewModel
import moj.core.util.Async
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class PutPrivacyDetailJob(
    private val viewModel: StoryViewViewModel,
    private val dmEnabled: Boolean?,
    private val shareDisabled: Boolean?,
    private val storyId: String?,
    private val creatorId: String?
) {
    suspend fun invoke(store: SimpleSyntax<StoryViewState, StoryAction>) {
        val success = viewModel.repository.putPrivacyDetail(dmEnabled, shareDisabled, storyId)
        // If the repository reports failure, or the stories are not a loaded Success, the job
        // makes no state change.
        if (success && store.state.stories is Async.Success) {
            val list = (store.state.stories as Async.Success<List<StoryCreatorView>>).data
            val stories = list.map { obj ->
                if (obj.id == creatorId) {
                    val mapped = obj.items.map { sv ->
                        if (sv.feedItem.postId == storyId) {
                            if (dmEnabled != null) {
                                sv.feedItem.post?.dmEnabled = dmEnabled
                            }
                            if (shareDisabled != null) {
                                // The post stores the inverse of this flag
                                sv.feedItem.post?.shareDisabled = !shareDisabled
                            }
                        }
                        sv
                    }
                    // Copying the creator makes reduce see a new object. The item instances inside
                    // are the same ones that were edited above.
                    obj.copy(items = mapped)
                } else {
                    obj
                }
            }
            // Wrapping the list in a fresh Async.Success replaces the stories value, so observers
            // receive the edited flags.
            store.reduce {
                state.copy(stories = Async.Success(stories))
            }
        }
    }
}
