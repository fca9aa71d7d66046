package moj.feature.virtualgifting.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.gift.ui.launchLoginV2
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import kotlinx.coroutines.launch
import navigation2.NavigationUtils

/**
 * The virtual gift tray for a post. Gifts are paid: billing is not here, so the tray only names
 * the post and sends nothing. Gifting needs a signed-in user: without one, the tray asks for
 * sign-in and closes.
 */
class SVGDialogFragment : DialogFragment() {

    /** The player this tray was opened over. */
    var playerController: Any? = null

    /** Opens the sign-in screen. */
    var navigator = NavigationUtils()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            text = "Gifts for " + (arguments?.getString("entity_id") ?: "")
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val component = (requireActivity().application as FullApplication).componentManager.generatedComponent() as AppComponent
        if (!component.authManagerProvider.get().isUserLoggedIn()) {
            lifecycleScope.launch {
                launchLoginV2(this@SVGDialogFragment)
                dismiss()
            }
        }
    }
}
