/*
 * Sets the offsets around each list item: with horizontal 8 and vertical 16, two side-by-side
 * items sit 16 px apart, and each item has 16 px below it.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space of [horizontal] px at both sides of each item and [vertical] px below it. */
class SpacingItemDecoration(private val horizontal: Int, private val vertical: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(horizontal, 0, horizontal, vertical)
    }
}
