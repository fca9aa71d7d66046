/*
 * Delegates all drawing to WarningDialog and only then adds the type's touch, because the buttons
 * exist only on a shown dialog.
 */
package app.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color

/** The app's alert: a [WarningDialog] whose [Type] marks it; a warning's positive button is red. */
class MojAlertDialog(private val builder: Builder) {
    enum class Type { INFO, WARNING }

    class Builder(context: Context) : WarningDialog.Builder(context) {
        var type = Type.INFO
            private set

        fun setType(type: Type) {
            this.type = type
        }
    }

    /** The dialog on screen once shown. */
    var dialog: AlertDialog? = null
        private set

    fun show() {
        val shown = WarningDialog(builder).apply { show() }.dialog
        // A null dialog skips the recolour; INFO keeps the theme's button colour.
        if (builder.type == Type.WARNING) shown?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(Color.RED)
        dialog = shown
    }
}
