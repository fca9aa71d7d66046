/*
 * Shows a plain DialogFragment whose only view is a TextView with the title argument. newInstance
 * builds the argument bundle and shows the dialog under a fixed tag.
 */
package `in`.calvirio.sharechat.moj.locationDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Asks for the location permission, explaining why with [title]. */
class LocationDialogBottomSheetFragment : DialogFragment() {

    /**
     * If the arguments or the title are missing, the text is empty.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = arguments?.getString("title") }

    companion object {
        @JvmStatic
        fun newInstance(fragmentManager: FragmentManager, title: String, from: String, callsite: String) {
            // After state is saved, a show commit would throw IllegalStateException, so the
            // request is dropped here instead.
            if (fragmentManager.isStateSaved) return
            LocationDialogBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("from", from)
                    putString("callsite", callsite)
                }
            }.show(fragmentManager, "LocationDialogBottomSheetFragment")
        }
    }
}
