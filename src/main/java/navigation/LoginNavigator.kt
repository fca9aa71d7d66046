/*
 * Sign-in screens use this interface to open links and to build the profile-picture picker intent,
 * which the caller then starts.
 */
package navigation

import android.content.Context

/** Opens the pages the sign-in screens link to; [navigation2.NavigationUtils] is the app's one. */
interface LoginNavigator {
    fun openUrl(context: Context, url: String, appendToken: Boolean)

    /** The picker of a profile picture ([imageUrl] the one there is), for [source]. */
    fun getImagePickerIntent(context: Context, imageUrl: String, sourceTag: String, source: String): android.content.Intent
}
