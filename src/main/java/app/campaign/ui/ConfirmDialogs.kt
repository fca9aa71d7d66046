/*
 * Builds a framework AlertDialog from the composer's context. It keeps a reference to it so that
 * the next call can replace it.
 */
package app.campaign.ui

import android.app.AlertDialog
import androidx.compose.runtime.Composer
import compose.runtime.ComposerImpl

/** The campaign screens' confirm dialog, shown over the composing screen; one at a time. */
object ConfirmDialogs {
    private var shown: AlertDialog? = null

    @JvmStatic
    fun showConfirmDialog(
        changed: Int, mask: Int, composer: Composer, modifier: Any?, title: String, subHeading: String, primary: String,
        secondary: String, onConfirm: () -> Unit, onDismiss: () -> Unit,
    ) {
        // Dismissing the current dialog first keeps at most one on screen.
        shown?.dismiss()
        // The composer must be a ComposerImpl whose context can host a dialog. Back or an outside
        // tap cancels the dialog, and cancelling also calls onDismiss.
        shown = AlertDialog.Builder((composer as ComposerImpl).context)
            .setTitle(title)
            .setMessage(subHeading)
            .setPositiveButton(primary) { _, _ -> onConfirm() }
            .setNegativeButton(secondary) { _, _ -> onDismiss() }
            .setOnCancelListener { onDismiss() }
            .show()
    }
}
