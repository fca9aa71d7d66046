package navigation2

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.browser2.ShareApp
import app.commerce.web.MojShopDataSource
import app.commerce.web.VcWebDataSource
import app.model.LoginNavigationData
import `in`.calvirio.androidcommon.sharechatbrowser.activity.InAppBrowserActivity
import javax.inject.Inject
import moj.feature.virtualgifting.ui.SVGDialogFragment

/**
 * Opens the app's screens. Sign-in is not here: a sign-in request is kept in [lastLoginRequest]
 * and opens nothing.
 */
class NavigationUtils @Inject constructor() {

    var lastLoginRequest: LoginNavigationData? = null
        private set

    /** Opens a URL in the in-app browser. */
    fun openUrl(context: Context, url: String, appendToken: Boolean) {
        context.startActivity(InAppBrowserActivity.createIntent(context, url, ShareApp.MOJ, null).apply {
            if (context !is android.app.Activity) addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    fun launchNewLoginScreen(fragmentManager: FragmentManager, data: LoginNavigationData, fromSettings: Boolean) {
        lastLoginRequest = data
    }

    object Navigator {
        fun openShop(context: Context, dataSource: MojShopDataSource) {
            NavigationUtils().openUrl(context, dataSource.url, true)
        }

        fun openVcWebView(context: Context, dataSource: VcWebDataSource) {
            NavigationUtils().openUrl(context, dataSource.url, true)
        }
    }

    companion object {
        /** Shows the gift tray unless the state is already saved. */
        @JvmStatic
        fun showSvgDialog(fragmentManager: FragmentManager, dialog: SVGDialogFragment) {
            if (!fragmentManager.isStateSaved) dialog.show(fragmentManager, "SVGDialogFragment")
        }
    }
}
