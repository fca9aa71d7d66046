/*
 * Binds by looking up textGrowth in the given view; if it is absent, bind throws
 * NullPointerException naming the resource, so the view must contain it.
 */
package profilebindings

import android.view.View
import android.widget.TextView
import `in`.calvirio.sharechat.R

/** View binding of layout_profile_growth as the likes growth of the older header. */
class ImageTextLayoutBinding(val root: View, val textGrowth: TextView) {
    companion object {
        @JvmStatic
        fun bind(view: View): ImageTextLayoutBinding = ImageTextLayoutBinding(
            view,
            view.findViewById(R.id.textGrowth)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textGrowth)),
        )
    }
}
