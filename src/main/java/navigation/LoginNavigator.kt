package navigation

import android.content.Context

/** Opens the pages the sign-in screens link to; [navigation2.NavigationUtils] is the app's one. */
interface LoginNavigator {
    fun openUrl(context: Context, url: String, appendToken: Boolean)
}
