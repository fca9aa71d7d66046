package navigation2

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import moj.feature.virtualgifting.ui.SVGDialogFragment

/** Opens the app's screens. */
class NavigationUtils {
    object Navigator {
        /**
         * Opens a React Native screen: [screenData] is the screen-open event as JSON text, [title]
         * the screen's title. [helper] is the React host helper, when one is set up.
         */
        fun openRnScreen(context: Context, helper: Any?, screenData: String, title: String) {
            val intent = Intent()
                .setClassName(context, RN_ACTIVITY)
                .putExtra(EXTRA_SCREEN_DATA, screenData)
                .putExtra(EXTRA_TITLE, title)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    companion object {
        const val RN_ACTIVITY = "moj.library.react.core.RnActivity"
        const val EXTRA_SCREEN_DATA = "screen_data"
        const val EXTRA_TITLE = "title"

        /** The React host helper; null until the React part sets one up. */
        @JvmField
        var helper: Any? = null

        /** Shows the gift tray unless the state is already saved. */
        @JvmStatic
        fun showSvgDialog(fragmentManager: FragmentManager, dialog: SVGDialogFragment) {
            if (!fragmentManager.isStateSaved) dialog.show(fragmentManager, "SVGDialogFragment")
        }
    }
}
