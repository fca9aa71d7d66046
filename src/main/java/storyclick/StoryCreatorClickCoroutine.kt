/*
 * Implements a suspend function type, so a coroutine can invoke it like a lambda to open the story
 * viewer for the tapped creator.
 */
package storyclick

import android.app.Activity
import android.content.Context
import `in`.calvirio.sharechat.story.viewstory.StoryViewActivity
import `in`.calvirio.sharechat.videoplayer.VideoPlayerFragment
import story.ui.StoryAction

/** Opens the stories of the creator tapped in the story row. */
class StoryCreatorClickCoroutine(
    private val action: StoryAction.OnClickCreator,
    private val fragment: VideoPlayerFragment,
    private val storyId: String?,
) : suspend (Context, Activity?) -> Unit {
    override suspend fun invoke(context: Context, activity: Activity?) {
        // Starts the viewer from the given context with the creator's id, the optional storyId,
        // and the fragment's referrer converted by toEvent with the source storyRing.
        StoryViewActivity.start(context, action.creatorId, storyId, fragment.referrer.toEvent("storyRing", null))
    }
}
