package navigation2

import androidx.fragment.app.FragmentManager
import moj.feature.virtualgifting.ui.SVGDialogFragment

/** Opens the app's screens. */
class NavigationUtils {
    companion object {
        /** Shows the gift tray unless the state is already saved. */
        @JvmStatic
        fun showSvgDialog(fragmentManager: FragmentManager, dialog: SVGDialogFragment) {
            if (!fragmentManager.isStateSaved) dialog.show(fragmentManager, "SVGDialogFragment")
        }
    }
}
