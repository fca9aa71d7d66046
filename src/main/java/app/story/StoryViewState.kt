/*
 * Defines the story viewer's immutable screen state and the one-off actions its model posts to the
 * screen. A fresh state is uninitialized, not vertical, and has sharing off.
 */
package app.story

import android.os.Bundle
import app.feed.model.IconType
import app.model.LoginNavigationData
import app.model.Referrer
import `in`.calvirio.compose_ui.StoryCreatorView
import moj.core.util.Async

/** The story viewer: the creators with their stories, how the pages run and whether stories can be shared. */
data class StoryViewState(
    val stories: Async<List<StoryCreatorView>> = Async.Uninitialized(),
    val verticalOrientation: Boolean = false,
    val shareStory: ShareStory = ShareStory(),
    val referrer: Referrer = Referrer(),
) {
    /**
     * The defaults keep sharing off with the more icon, so a state built without a share decision
     * never offers sharing.
     */
    data class ShareStory(val canShare: Boolean = false, val icon: IconType = IconType.MORE_ICON)
}

/** What the story viewer's model asks of its screen. */
sealed class StoryAction {
    data class SetupViews(val userId: String, val isVertical: Boolean) : StoryAction()
    object Dismiss : StoryAction()
    /** The opened creator has no stories to show. */
    object Unavailable : StoryAction()
    data class NavigateToLogin(val navigationData: LoginNavigationData) : StoryAction()
    data class ReportCreator(val storyId: String, val creatorId: String, val blockedByMe: Boolean, val name: String?) :
        StoryAction()
    /** A report was taken; [args] name the post. */
    data class ReportReceived(val args: Bundle) : StoryAction()
}
