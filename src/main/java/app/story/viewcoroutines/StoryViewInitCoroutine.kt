/*
 * Sets up the story viewer. It reads the navigation experiment, posts a setup action with the user
 * id and orientation, and stores the orientation and share settings in state. It then dismisses
 * the viewer when the user may not see stories. A throw at any step is recorded and stops the
 * later steps.
 */
package app.story.viewcoroutines

import app.experiments.ExperimentRegistry
import app.feed.model.IconType
import app.store.StoreScope
import app.store.postSideEffect
import app.store.reduce
import app.story.StoryAction
import app.story.StoryViewState
import app.util7.recordCrash
import `in`.calvirio.sharechat.story.viewstory.StoryViewViewModel

class StoryViewInitCoroutine(private val viewModel: StoryViewViewModel) {
    suspend fun StoreScope<StoryViewState>.invoke() {
        try {
            // Orientation is vertical only when the variant string equals variant-1; any other
            // result gives the horizontal layout.
            val isVertical = viewModel.experimentation.getVariant(
                ExperimentRegistry.storiesNavigationNew,
                false
            ) == "variant-1"
            val userId = viewModel.authManager.getUser().userId
            postSideEffect(StoryAction.SetupViews(userId, isVertical))
            // canShare true picks DEFAULT_ICON, and false picks MORE_ICON.
            val shareStoryIcon =
                viewModel.storyUseCase.isShareStory().let { canShare ->
                    StoryViewState.ShareStory(
                        canShare = canShare,
                        icon = if (canShare) IconType.DEFAULT_ICON else IconType.MORE_ICON
                    )
                }
            reduce {
                state.copy(
                    verticalOrientation = isVertical,
                    shareStory = shareStoryIcon
                )
            }
            // This check runs after state is set, so Dismiss is always posted after SetupViews.
            if (!viewModel.storyUseCase.canSeeStory()) {
                postSideEffect(StoryAction.Dismiss)
            }
        } catch (t: Throwable) {
            t.recordCrash(false)
        }
    }
}
