/*
 * Wraps one view with no lookups. UserProfileBinding builds it from the view it finds under
 * lTrophySegment.
 */
package app.ui.binding2

import android.view.View

/** View binding of the header's trophy segment (lTrophySegment): the story preview shows in it. */
class TrophySegmentBinding(val root: View) {
    companion object {
        @JvmStatic
        fun bind(view: View): TrophySegmentBinding = TrophySegmentBinding(view)
    }
}
