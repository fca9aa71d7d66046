package `in`.calvirio.sharechat.quickview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import quickaction.PostActionData

/** A quick look at the post POST_ID of its arguments, over the screen that opened it. */
class QuickViewDialogFragment : DialogFragment() {
    /** Told of an action picked on the quick view. */
    interface Listener {
        fun onPostActionClicked(postAction: PostActionData)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = arguments?.getString("POST_ID") }
}
