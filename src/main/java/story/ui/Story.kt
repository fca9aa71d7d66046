/*
 * Defines the story row's landing modes and the sealed set of actions it sends to the feed, so a
 * handler can match every case.
 */
package story.ui

import app.model.LoginNavigationData

/** How the story row lands. */
enum class StoryType {
    SHOW_HORIZONTAL_LIST, SHOW_CTA, HIDE
}

/** What the story row asks of the feed. */
sealed class StoryAction {
    /**
     * A singleton object, since a dismissal carries no data.
     */
    object Dismiss : StoryAction()
    data class LandOnAction(val landOn: StoryType, val isFromState2: Boolean) : StoryAction()
    data class OnClickCreator(val creatorId: String) : StoryAction()
    data class NavigateToLogin(val navigationData: LoginNavigationData) : StoryAction()
}
