/*
 * Shows one button for each BlockAction value under the COUNT number. On a tap it sends that
 * action, with the comment sheet's current comments, to the sheet's presenter and then closes. It
 * must be shown as a child of CommentFragment, whose presenter it reads.
 */
package moj.feature.comment.block

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import moj.feature.comment.newComment.CommentFragment
import repo.model.BlockAction
import repo.model.CommentActionRequest

/**
 * The comment sheet's action on all its COUNT comments at once: delete, block or report them. The pick goes to the
 * parent comment sheet's presenter, and the sheet closes.
 */
class MultiBlockBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // A missing COUNT argument shows 0, which is Bundle's default for getInt.
            addView(TextView(context).apply { text = requireArguments().getInt("COUNT").toString() })
            // Button labels are the enum names as declared, so adding a value adds a button.
            for (action in BlockAction.values()) addView(Button(context).apply {
                text = action.name
                setOnClickListener { onActionPicked(action) }
            })
        }
    }

    private fun onActionPicked(action: BlockAction) {
        // Throws if there is no parent fragment or if the parent is not a CommentFragment.
        val presenter = (requireParentFragment() as CommentFragment).presenter
        // toList copies the comments, so the request holds the list as it stood at the moment of
        // the tap.
        presenter.performMultiCommentAction(CommentActionRequest(action, presenter.comments.toList()))
        dismiss()
    }

    companion object
}
