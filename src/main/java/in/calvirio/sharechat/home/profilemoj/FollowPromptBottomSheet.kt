/*
 * Builds a vertical sheet with a title and two buttons from the "args_bottom_sheet_data" prompt in
 * its arguments, and reports the user's choice to whichever host implements Listener. Each button
 * first calls its listener method and then dismisses the sheet. That dismissal in turn calls
 * onDismissed, so a button press reaches the host as two calls in that order. Closing the sheet
 * any other way yields only onDismissed.
 */
package `in`.calvirio.sharechat.home.profilemoj

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.model.ProfileFollowAndExitPrompt
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Asks, on leaving a profile not followed, to follow it before going. Its host (the parent
 * fragment, else the activity) is told which button was pressed, or that the sheet went away.
 */
class FollowPromptBottomSheet : BottomSheetDialogFragment() {
    interface Listener {
        fun onFollowRequested()
        /** [followStatus] is true when the user chose to leave without following. */
        fun onFollowStatusChanged(followStatus: Boolean)
        fun onDismissed()
    }

    /**
     * Looked up on every use, not cached. The parent fragment wins when it implements Listener,
     * and when neither host does, every callback is skipped while the buttons still dismiss the
     * sheet.
     */
    private val listener: Listener?
        get() = parentFragment as? Listener ?: activity as? Listener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = arguments
        @Suppress("DEPRECATION")
        val data = args?.getParcelable<ProfileFollowAndExitPrompt>("args_bottom_sheet_data")
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                // Falls back to the plain "args_username" string when no prompt was passed; with
                // neither, the title is set to null and shows empty.
                text = data?.title ?: args?.getString("args_username")
            })
            addView(Button(context).apply {
                text = data?.followText ?: context.getString(`in`.calvirio.video.lite.R.string.follow)
                setOnClickListener {
                    listener?.onFollowRequested()
                    dismiss()
                }
            })
            addView(Button(context).apply {
                text = data?.exitText ?: context.getString(`in`.calvirio.video.lite.R.string.livestream_cancel)
                setOnClickListener {
                    listener?.onFollowStatusChanged(true)
                    dismiss()
                }
            })
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The base dismissal runs before the host hears of it, so the host is told only once the
        // sheet is already going away.
        super.onDismiss(dialog)
        listener?.onDismissed()
    }
}
