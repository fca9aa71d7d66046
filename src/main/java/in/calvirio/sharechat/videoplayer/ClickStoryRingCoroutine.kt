/*
 * Opens the story viewer for the given item. It passes a referrer event built from the fragment's
 * referrer with the source "profileIcon".
 */
package `in`.calvirio.sharechat.videoplayer

import android.content.Context
import `in`.calvirio.sharechat.story.viewstory.StoryViewActivity

internal fun clickStoryRingCoroutine(
        context: Context,
        item: String,
        fragment: VideoPlayerFragment,
) {
    val event =
            fragment.referrer.toEvent(
                    "profileIcon",
                    null
            )
    StoryViewActivity.start(context, item, null, event)
}
