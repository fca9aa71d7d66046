/*
 * Keeps a layout root and its growth text view. bind checks only textGrowth, so the icon is never
 * looked up or held.
 */
package app.ui.binding2

import android.view.View
import android.widget.TextView
import `in`.calvirio.sharechat.R

/** View binding of layout_profile_growth: a growth figure with its icon. */
class TextIconBinding(val root: View, val textGrowth: TextView) {
    companion object {
        @JvmStatic
        fun bind(view: View): TextIconBinding = TextIconBinding(
            view,
            view.findViewById(R.id.textGrowth)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textGrowth)),
        )
    }
}
