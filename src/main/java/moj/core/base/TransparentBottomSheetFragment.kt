/*
 * Provides a bottom sheet with a transparent-container theme, an optional undimmed background, and
 * a referrer read from its arguments. Its show method skips a manager whose state is already
 * saved. Dialog creation goes through createDialog, so subclasses can extend it and still keep the
 * dim change.
 */
package moj.core.base

import android.app.Dialog
import android.os.Bundle
import app.model.Referrer
import app.model.SourceReferrer
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.calvirio.sharechat.R

/**
 * A bottom sheet whose container has no background of its own, so the sheet's content (or the
 * background it sets) shows; [screenName] names it for tracking.
 */
abstract class TransparentBottomSheetFragment : BottomSheetDialogFragment() {

    open val screenName: String get() = javaClass.simpleName

    /** Where the sheet was opened from: its "SOURCE_REFERRER" argument. */
    @JvmField
    var referrer: Referrer = Referrer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a SOURCE_REFERRER argument, the default empty Referrer stays in place.
        @Suppress("DEPRECATION")
        arguments?.getParcelable<SourceReferrer>("SOURCE_REFERRER")?.let { referrer = Referrer(currentScreen = it.screen, component = it.component) }
    }

    /** A sheet recreated by the system has lost whom it was to tell: it closes. */
    open fun handleRecreation() = dismissAllowingStateLoss()
    /** Set before the sheet is shown: the screen behind it is not dimmed. */
    var isTransparent: Boolean = false

    open fun getScreenId(): String = screenName

    override fun getTheme(): Int = R.style.TransparentBottomSheetDialogTheme

    open fun createDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // The dim is applied only when the dialog is built, so setting isTransparent after that
        // has no effect.
        if (isTransparent) window?.setDimAmount(0f)
    }

    /** Shows the sheet, unless the manager has saved its state already. */
    fun showSheet(fragmentManager: FragmentManager, tag: String) {
        // Showing after state is saved would throw from the fragment transaction, so in that case
        // the sheet is simply not shown.
        if (!fragmentManager.isStateSaved) show(fragmentManager, tag)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createDialog(savedInstanceState)
}
