/*
 * Finds the three cheers views under a layout root and keeps them with that root. bind fails fast
 * if any one of them is absent.
 */
package app.ui.binding2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import `in`.calvirio.sharechat.R

/** View binding of layout_profile_extras: the cheers entry of the profile header. */
class ProfileExtraBinding(val root: View, val textCheers: TextView, val ivCheers: ImageView, val textCheersCount: TextView) {
    companion object {
        @JvmStatic
        fun bind(view: View): ProfileExtraBinding = ProfileExtraBinding(
            view,
            view.findViewById(R.id.textCheers) ?: missing(view, R.id.textCheers),
            view.findViewById(R.id.ivCheers) ?: missing(view, R.id.ivCheers),
            view.findViewById(R.id.textCheersCount) ?: missing(view, R.id.textCheersCount),
        )

        /**
         * Returns Nothing, so it can sit after the elvis operators. The message carries the
         * resource name of the first id that was not found.
         */
        private fun missing(view: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
