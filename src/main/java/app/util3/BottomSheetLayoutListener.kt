/*
 * Sizes a bottom sheet dialog to its content once the content's first layout pass has given it a
 * height.
 */
package app.util3

import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Once the sheet's content is laid out, opens the sheet to its full height; runs once. */
class BottomSheetLayoutListener(
    private val layout: View,
    private val fragment: DialogFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Unregisters first, so only the first layout pass does anything.
        layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Nothing happens if the dialog isn't a BottomSheetDialog or has no sheet view.
        val sheet = (fragment.dialog as? BottomSheetDialog)
            ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(sheet).apply {
            peekHeight = layout.height
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
