/*
 * Records the position of the story last reported as viewed, loaded or swiped to, and forwards
 * widget actions to whoever collects actions. reportStoryView, loadStory and onSwipe all set
 * currentStory to the given position.
 */
package `in`.calvirio.sharechat.story

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import story.ui.StoryAction

/**
 * The story row over the following feed: which story the user is on and what they did with it.
 * Each action goes out on [actions] for the feed to carry out.
 */
class StoryViewModel : ViewModel() {
    /**
     * No replay, so collectors see only actions emitted after they subscribe.
     */
    val actions = MutableSharedFlow<StoryAction>(extraBufferCapacity = 8)
    /**
     * Stays -1 until a position is first recorded.
     */
    var currentStory = -1
        private set
    /**
     * null means the sign-in state is not yet known.
     */
    var isLoggedIn: Boolean? = null

    /** Signed-in users and those not yet known may scroll the row away. */
    fun isLoggedInOrUnknown(): Boolean = isLoggedIn != false

    fun reportStoryView(source: String, position: Int, isFirst: Boolean, isAuto: Boolean) {
        currentStory = position
    }

    fun loadStory(position: Int, source: String) {
        currentStory = position
    }

    fun onSwipe(position: Int, direction: String) {
        currentStory = position
    }

    fun handleStoryWidgetAction(action: StoryAction) {
        // Does not suspend, so it can be called from the UI thread. With no collector the action
        // is dropped. Once eight actions are waiting on a slow collector, further actions are not
        // delivered.
        actions.tryEmit(action)
    }
}
