/*
 * Wraps a layout root with its pager. The root is kept as a plain View, with no cast.
 */
package app.ui.binding2

import android.view.View
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.common.views.CustomViewPager

/** View binding of fragment_video_profile_container. */
class ViewPagerBinding(val root: View, val viewPagerSecond: CustomViewPager) {
    companion object {
        @JvmStatic
        fun bind(view: View): ViewPagerBinding {
            // Throws with the id's resource name when the pager is absent.
            val pager = view.findViewById<CustomViewPager>(R.id.view_pager_second)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.view_pager_second))
            return ViewPagerBinding(view, pager)
        }
    }
}
