package app.profile.coroutines

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import app.profile.EditProfilePresenter

/**
 * Stand-in: the Instagram sign-in that links an account to the profile. Instagram's sign-in can't
 * be had here: the dialog says so and links nothing.
 */
class InstagramAuthDialog(context: Context, @Suppress("unused") presenter: EditProfilePresenter) : Dialog(context) {
    init {
        setContentView(TextView(context).apply {
            setText(`in`.calvirio.sharechat.R.string.instagram_sign_in_unavailable)
            setPadding(48, 48, 48, 48)
        })
    }
}
