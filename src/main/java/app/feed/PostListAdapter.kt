/*
 * The item count is the live size of items, so adding to the list changes the count without a new
 * adapter, though a redraw still needs a notify call.
 */
package app.feed

import androidx.recyclerview.widget.RecyclerView

/** The base of the post lists: the adapter's items, which endless scrolling counts. */
abstract class PostListAdapter<VH : RecyclerView.ViewHolder>(val items: MutableList<Any>) : RecyclerView.Adapter<VH>() {
    override fun getItemCount(): Int = items.size
}
