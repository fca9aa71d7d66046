/*
 * Applies each story action from a flow to the video player fragment. Dismiss opens home; a
 * land-on action collapses the story holder and sets the video state; creator clicks go through
 * launchContextSafeOnResume; login requests show the login status. Other actions are ignored.
 */
package `in`.calvirio.sharechat.videoplayer

import `in`.calvirio.sharechat.mojvideoplayer.MojVideoPlayerActivity
import kotlinx.coroutines.flow.FlowCollector
import storyclick.StoryCreatorClickCoroutine
import story.ui.StoryAction
import story.ui.StoryType
import util.launchContextSafeOnResume
import viewext.collapseView

internal data class StoryStateCollector(
        private val fragment: VideoPlayerFragment,
) : FlowCollector<StoryAction> {
    override suspend fun emit(value: StoryAction) {
        when {
            // If the host activity is not a MojVideoPlayerActivity, dismiss does nothing. The
            // source is the current screen, or the default source, followed by "_story".
            value == StoryAction.Dismiss -> {
                (fragment.requireActivity() as? MojVideoPlayerActivity)?.openHome(
                    "${fragment.referrer.currentScreen ?: fragment.defaultSource}_story")
            }
            value is StoryAction.LandOnAction -> {
                with (fragment.binding.storyHolder) {
                    collapseView()
                }
                // Actions coming from state 2 skip the app-bar flag update, and for the horizontal
                // list they also skip the story view report.
                if (value.isFromState2.not()) {
                    fragment.setAppBarScrollFlags(fragment.storyViewModel.isLoggedInOrUnknown())
                }

                when(value.landOn) {
                    StoryType.SHOW_HORIZONTAL_LIST -> {
                        fragment.setVideoState(true, true, false)
                        if (value.isFromState2.not()) {
                            // The reported position is one past the first visible position, so a
                            // first visible position of 0 reports 1.
                            fragment.storyViewModel.reportStoryView("default", fragment.firstVisiblePosition + 1, true, false)
                        }
                    }
                    StoryType.SHOW_CTA -> {
                        fragment.setVideoState(false, false, false)
                        // For example, a current position of 5 stores an initial position of 4.
                        fragment.initialPosition = fragment.currentPosition - 1
                        fragment.storyViewModel.loadStory(fragment.firstVisiblePosition + 1, "default")
                    }
                    else -> {
                    }
                }
            }
            value is StoryAction.OnClickCreator -> fragment.launchContextSafeOnResume(StoryCreatorClickCoroutine(value, fragment, null))
            value is StoryAction.NavigateToLogin -> {
                fragment.showStatus(value.navigationData, false)
            }
        }
    }
}
