/*
 * Answers a reply attempt by posting a login navigation side effect. The effect's data carries a
 * copy of the referrer from the init params, and the state is neither read nor changed.
 */
package app.story.viewcoroutines

import app.model.LoginNavigationData
import app.store.StoreScope
import app.store.postSideEffect
import app.story.StoryAction
import app.story.StoryViewState
import `in`.calvirio.sharechat.story.viewstory.InitParams

class StoryViewInitReplyCoroutine(private val storyViewCallbacks: InitParams) {
    suspend fun StoreScope<StoryViewState>.invoke() {
        postSideEffect(
            StoryAction.NavigateToLogin(
                LoginNavigationData(
                    referrer = storyViewCallbacks.referrer.copy()
                )
            )
        )
    }
}
