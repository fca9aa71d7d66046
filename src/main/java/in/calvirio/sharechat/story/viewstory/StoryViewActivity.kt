package `in`.calvirio.sharechat.story.viewstory

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** A creator's stories, full screen. */
class StoryViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getStringExtra(EXTRA_USER_ID) })
    }

    companion object {
        const val EXTRA_USER_ID = "user_id"

        fun start(context: Context, userId: String, storyId: String?, referrer: String) {
            val intent = Intent(context, StoryViewActivity::class.java)
                .putExtra(EXTRA_USER_ID, userId)
                .putExtra("story_id", storyId)
                .putExtra("referrer", referrer)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
