/*
 * Sends a text reply to a story through the chat helper inside a view-model intent, then logs a
 * send event to chat analytics. The post is chosen by finding the entry whose id equals storyId
 * and taking its item at index.
 */
package app.story.viewcoroutines

import android.content.Context
import `in`.calvirio.sharechat.story.viewstory.StoryViewViewModel
import moj.core.auth.model.LoggedInUser
import org.orbitmvi.orbit.syntax.simple.intent
import sharechat.library.cvo.chat.MessageType

class SendReplyJob(
    private val viewModel: StoryViewViewModel,
    private val index: Int,
    private val context: Context,
    private val storyId: String,
    private val text: String
) {
    suspend fun invoke(user: LoggedInUser) {
        viewModel.intent(true) {
            val list = state.stories.getData()
            // Each lookup that fails ends the intent silently, and nothing is sent or logged. This
            // happens when no stories are loaded, no entry matches, index is out of range, or the
            // item has no post id.
            if (list == null) return@intent
            val story = list.firstOrNull { it.id == storyId }
            if (story == null) return@intent
            // getOrNull turns a negative or too-large index into null instead of throwing.
            val creator = story.items.getOrNull(index)
            val postId = creator?.feedItem?.postId
            if (postId == null) return@intent
            val context2 = context
            val id = story.id
            // The pair holds the post id first and the matched entry's id second.
            viewModel.chatHelper.sendMessage(
                context2,
                listOf(storyId),
                MessageType.STORY.name,
                postId to id,
                text
            )
            viewModel.chatAnalytics.logSearch(
                viewModel.state.referrer,
                "send",
                "reply",
                "",
                storyId,
                postId
            )
        }
    }
}
