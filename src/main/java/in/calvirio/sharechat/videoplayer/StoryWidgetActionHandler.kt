/*
 * Forwards each story widget action unchanged to the story view model, as a one-argument callback.
 */
package `in`.calvirio.sharechat.videoplayer

import `in`.calvirio.sharechat.story.StoryViewModel
import story.ui.StoryAction

private data class StoryWidgetActionHandler(
        private val model: StoryViewModel,
) : Function1<StoryAction, Unit> {
    override fun invoke(action: StoryAction) {
        model.handleStoryWidgetAction(action)
    }
}
