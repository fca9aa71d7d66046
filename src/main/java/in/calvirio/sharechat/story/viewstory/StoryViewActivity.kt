/*
 * Hosts a single StoryViewFragment in a FrameLayout built in code and passes the launch intent's
 * extras to it as its arguments. start packs the user, story and referrer into those extras, and
 * the fragment reads them back with the same keys.
 */
package `in`.calvirio.sharechat.story.viewstory

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout

/** A creator's stories, full screen (the story viewer). */
class StoryViewActivity : Hilt_StoryViewActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container gets a fixed resource id so the fragment manager can find it again when
        // the activity is restored.
        val container = FrameLayout(this).apply { id = `in`.calvirio.sharechat.R.id.story_container }
        setContentView(container)
        // On recreation the fragment manager restores the fragment itself, and adding it again
        // would stack a second one.
        if (savedInstanceState == null) {
            // commitNow attaches the fragment synchronously, before onCreate returns.
            supportFragmentManager.beginTransaction()
                .add(container.id, StoryViewFragment().apply { arguments = intent.extras }, "StoryViewFragment")
                .commitNow()
        }
    }

    companion object {
        const val EXTRA_USER_ID = "user_id"
        const val EXTRA_STORY_ID = "story_id"
        const val EXTRA_REFERRER = "referrer"

        /**
         * storyId may be null, and the viewer then opens on the creator without a named story.
         */
        fun start(context: Context, userId: String, storyId: String?, referrer: String) {
            val intent = Intent(context, StoryViewActivity::class.java)
                .putExtra(EXTRA_USER_ID, userId)
                .putExtra(EXTRA_STORY_ID, storyId)
                .putExtra(EXTRA_REFERRER, referrer)
            // Starting an activity from a non-Activity context, such as the application, needs
            // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
