package moj.core.base

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.calvirio.sharechat.R

/**
 * A bottom sheet whose container has no background of its own, so the sheet's content (or the
 * background it sets) shows; [screenName] names it for tracking.
 */
abstract class TransparentBottomSheetFragment : BottomSheetDialogFragment() {

    open val screenName: String get() = javaClass.simpleName

    open fun getScreenId(): String = screenName

    override fun getTheme(): Int = R.style.TransparentBottomSheetDialogTheme

    open fun createDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createDialog(savedInstanceState)
}
