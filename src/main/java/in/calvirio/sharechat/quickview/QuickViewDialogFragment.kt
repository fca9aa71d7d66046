/*
 * Builds a vertical list in code: a caption row and, when a post object was handed over, one row
 * per fixed post action. Picking a row hands a PostActionData, holding the action and the post, to
 * the parent fragment if it implements Listener, then dismisses the dialog. The opener must set
 * post before the view is created; the arguments supply only the fallback text.
 */
package `in`.calvirio.sharechat.quickview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.feed2.FeedPostItem
import models.PostAction
import quickaction.PostActionData

/**
 * A quick look at the post POST_ID of its arguments, over the screen that opened it: its caption and
 * the actions on it, which go to the screen (a [Listener]).
 */
class QuickViewDialogFragment : DialogFragment() {
    /** Told of an action picked on the quick view. */
    interface Listener {
        fun onPostActionClicked(postAction: PostActionData)
    }

    /** The post looked at, as the opener hands it; a quick view made again from saved state has none, and no actions. */
    var post: FeedPostItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val column = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        // Prefers the post's caption and falls back to the POST_ID argument, so a quick view
        // without a post still shows the id.
        column.addView(TextView(inflater.context).apply { text = post?.post?.caption ?: arguments?.getString("POST_ID") })
        // Without a post there is nothing to act on, so only the caption row is returned.
        val post = post ?: return column
        // The rows and their order are fixed here and do not depend on the post.
        for (action in listOf(PostAction.DOWNLOAD, PostAction.SAVE_TO_FAVOURITE, PostAction.SAVE_TO_PLAYLIST, PostAction.REPORT)) {
            column.addView(TextView(inflater.context).apply {
                // The label is the enum name lowercased with underscores turned to spaces. For
                // example, SAVE_TO_FAVOURITE becomes "save to favourite".
                text = action.name.lowercase().replace('_', ' ')
                setPadding(0, 24, 0, 24)
                // Only a parent fragment implementing Listener is told. When opened from an
                // activity or from a parent that does not implement it, a tap just dismisses the
                // dialog.
                setOnClickListener {
                    (parentFragment as? Listener)?.onPostActionClicked(PostActionData(action, post))
                    dismiss()
                }
            })
        }
        return column
    }
}
