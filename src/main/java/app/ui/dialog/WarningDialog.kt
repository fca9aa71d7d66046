/*
 * Builds a platform AlertDialog from the builder's fields on show and keeps it. The buttons are
 * wired after showing, so their taps replace the dialog's own handling.
 */
package app.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.View

/** A confirmation with a title, a description, and a positive and a negative button. */
class WarningDialog(private val builder: Builder) {
    open class Builder(@JvmField val context: Context) {
        @JvmField var title: String? = null
        @JvmField var description: String? = null
        @JvmField var positiveText: String = ""
        @JvmField var negativeText: String = ""
        @JvmField var onPositiveClick: ((View) -> Any?)? = null
        @JvmField var onNegativeClick: ((View) -> Any?)? = null
        @JvmField var onDismiss: (() -> Any?)? = null
    }

    /** The dialog on screen once shown. */
    var dialog: AlertDialog? = null

    /** A button's tap runs its action and closes the dialog; closing it any other way is a dismiss. */
    fun show() {
        // The dismiss listener runs on every close, including one caused by a button. This flag is
        // set before a button dismisses, which limits onDismiss to closes that no button caused.
        var answered = false
        val shown = AlertDialog.Builder(builder.context)
            .setTitle(builder.title)
            .setMessage(builder.description)
            .setPositiveButton(builder.positiveText, null)
            .setNegativeButton(builder.negativeText, null)
            .setOnDismissListener { if (!answered) builder.onDismiss?.invoke() }
            .show()
        shown.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            answered = true
            builder.onPositiveClick?.invoke(it)
            // Dismissed after the action, so the action still runs with the dialog open.
            shown.dismiss()
        }
        shown.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
            answered = true
            builder.onNegativeClick?.invoke(it)
            shown.dismiss()
        }
        dialog = shown
    }

    companion object {
        @JvmField
        val `$stable` = 0
    }
}
