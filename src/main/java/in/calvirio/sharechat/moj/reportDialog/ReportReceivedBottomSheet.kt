/*
 * Inflates bottom_sheet_report_received and wires okButton to dismiss. show adds a new instance
 * under the same string that getTagName returns.
 */
package `in`.calvirio.sharechat.moj.reportDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import `in`.calvirio.sharechat.R

/** Tells the user their report was received; its button closes it. */
class ReportReceivedBottomSheet : Hilt_ReportReceivedBottomSheet() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.bottom_sheet_report_received, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findViewById may return null. If the layout has no okButton, no listener is set and
        // nothing throws.
        view.findViewById<View>(R.id.okButton)?.setOnClickListener { dismiss() }
    }

    override fun getTagName(): String = "ReportReceivedBottomSheet"

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // Nothing checks for an existing sheet, so each call adds another one.
            ReportReceivedBottomSheet().show(fragmentManager, "ReportReceivedBottomSheet")
        }
    }
}
