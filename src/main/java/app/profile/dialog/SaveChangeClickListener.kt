/*
 * Dispatches a dialog button press on the id fixed at construction, not on which button was
 * pressed: id 1 casts the owner to the edit-profile activity and calls saveProfile(false), and any
 * other id throws IllegalStateException naming that id, so owner and id must be paired correctly.
 */
package app.profile.dialog

import android.content.DialogInterface
import `in`.calvirio.sharechat.settings.accounts.MojEditProfileActivity

/** The app's dialog button listeners that R8 merged into one class: each id is one listener of its owner. */
class SaveChangeClickListener(private val owner: Any, private val id: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (id) {
            // The unsaved-changes dialog's save: the changes are saved as the save button does.
            1 -> (owner as MojEditProfileActivity).saveProfile(false)
            else -> throw IllegalStateException("No dialog listener $id")
        }
    }
}
