/*
 * Shows a short unavailable-story toast and waits one second. It then finishes the fragment, and
 * if the coroutine is cancelled during the delay, finish is skipped.
 */
package app.story.viewcoroutines

import app.util.showShortToast
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.story.viewstory.StoryViewFragment
import kotlinx.coroutines.delay

class ShowUnavailableAndFinish(
    private val fragment: StoryViewFragment
) {
    suspend fun invoke() {
        fragment.showShortToast(R.string.unavailable_story_meta_data)
        delay(1000L)
        fragment.finish()
    }
}
