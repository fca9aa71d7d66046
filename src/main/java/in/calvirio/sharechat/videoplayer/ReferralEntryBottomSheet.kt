/*
 * A bottom sheet listing the referral sources from a string array, one tappable row each. A tap
 * sends the listener the host's current screen name as the referrer and the tapped text as the
 * tag, and then closes the sheet. With no listener the tap only closes it. show uses a fixed tag
 * so the manager can find the sheet by it.
 */
package `in`.calvirio.sharechat.videoplayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.calvirio.sharechat.R

/**
 * The referral entry sheet: it asks where the user heard of the app, and its host (the parent
 * fragment, else the activity, as a [Listener]) is told the pick, with the host's screen as the referrer.
 */
class ReferralEntryBottomSheet : BottomSheetDialogFragment() {
    interface Listener {
        fun getCurrentScreenName(): String
        fun onReferralSelected(referrer: String, referrerTag: String?)
    }

    /**
     * The getter runs on every access, so it finds whichever host is current at tap time and holds
     * no reference between taps.
     */
    private val listener: Listener?
        get() = parentFragment as? Listener ?: activity as? Listener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val column = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        column.addView(TextView(inflater.context).apply { setText(R.string.referral_entry_title) })
        for (source in resources.getStringArray(R.array.referral_entry_sources)) {
            column.addView(TextView(inflater.context).apply {
                text = source
                setPadding(0, 24, 0, 24)
                setOnClickListener {
                    // The host is asked for its screen name at tap time, so the referrer is the
                    // screen under the sheet then.
                    listener?.let { it.onReferralSelected(it.getCurrentScreenName(), source) }
                    dismiss()
                }
            })
        }
        return column
    }

    companion object {
        const val TAG = "ReferralEntryBottomSheet"

        fun show(fragmentManager: FragmentManager) = ReferralEntryBottomSheet().show(fragmentManager, TAG)
    }
}
