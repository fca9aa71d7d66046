/*
 * Sets a bottom sheet dialog's behavior state when the dialog shows: expanded for state 1 and
 * collapsed for every other value.
 */
package app.feed.bottomsheet

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Opens a bottom sheet in [state] (1: fully expanded) as soon as it shows. */
class BottomSheetShowListener(private val state: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        // A dialog that is not a BottomSheetDialog is left as it is.
        val behavior = (dialog as? BottomSheetDialog)?.behavior ?: return
        behavior.state = if (state == 1) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
    }
}
