/*
 * Fetches the story creator's user info and emits a ReportCreator side effect. The effect carries
 * the story and creator ids, whether the current user has blocked the creator, and the creator's
 * handle name. The job makes no state change.
 */
package app.story.viewcoroutines

import app.share.actions.ShareTarget
import app.story.StoryAction
import app.story.StoryViewState
import `in`.calvirio.sharechat.story.viewstory.StoryViewViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class ReportCreatorBlockJob(
    private val viewModel: StoryViewViewModel,
    private val target: ShareTarget.Story
) {
    suspend fun invoke(store: SimpleSyntax<StoryViewState, StoryAction>) {
        val userInfo = viewModel.userRepository.fetchUserInfoWithDefaults(target.creatorId)
        val blockStatus = userInfo.blockStatus
        // A missing block status counts as not blocked by me.
        val blockedByMe = blockStatus != null && blockStatus.isBlockedByMe()
        val name = userInfo.handleName
        store.postSideEffect(
            StoryAction.ReportCreator(
                target.storyId,
                target.creatorId,
                blockedByMe,
                name
            )
        )
    }
}
