/*
 * Adds a single item decoration that puts half the gap on each side of every item, so neighbours
 * end up a full gap apart and the outer edges get half a gap or none.
 */
package app.profile.ring

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** [space] px between a horizontal list's items; before the first and after the last too when [atStart] / [atEnd]. */
fun RecyclerView.addHorizontalSpacing(space: Float, atStart: Boolean, atEnd: Boolean) {
    // toInt truncates and the halving is integer division: 16.7 gives 16 and 8 px per side, while
    // 15 gives 7 per side, 14 between items.
    val gap = space.toInt()
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val last = (parent.adapter?.itemCount ?: 0) - 1
            outRect.left = if (position == 0 && !atStart) 0 else gap / 2
            outRect.right = if (position == last && !atEnd) 0 else gap / 2
        }
    })
}
