package moj.feature.virtualgifting.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/**
 * The virtual gift tray for a post. Gifts are paid: billing is not here, so the tray only names
 * the post and sends nothing.
 */
class SVGDialogFragment : DialogFragment() {

    /** The player this tray was opened over. */
    var playerController: Any? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            text = "Gifts for " + (arguments?.getString("entity_id") ?: "")
        }
}
