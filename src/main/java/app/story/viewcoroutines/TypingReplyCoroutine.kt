/*
 * Logs an analytics event when a reply is started on one item of a loaded story.
 */
package app.story.viewcoroutines

import app.store.StoreScope
import app.story.StoryViewState
import `in`.calvirio.sharechat.story.viewstory.StoryViewViewModel

class TypingReplyCoroutine(
    private val storyIndex: Int,
    private val replyIndex: Int,
    private val viewModel: StoryViewViewModel
) {
    suspend fun StoreScope<StoryViewState>.invoke() {
        // Out-of-range indexes, unloaded stories or a missing post id end the call silently. The
        // event passes initiated, reply, an empty string, the creator id and the post id.
        val story = state.stories.data?.getOrNull(storyIndex) ?: return
        val reply =
            story.items.getOrNull(replyIndex)?.feedItem ?: return
        val feedId = reply.postId ?: return
        viewModel.chatAnalytics
            .logSearch(viewModel.state.referrer, "initiated", "reply", "", story.id, feedId)
    }
}
