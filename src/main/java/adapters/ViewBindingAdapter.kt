/*
 * Maps an empty-state flag to a view's visibility: GONE when empty, so the view takes no layout
 * space, and VISIBLE otherwise.
 */
package adapters

import android.view.View

object ViewBindingAdapter {
    /** A view with no data to show is taken out in the empty state. */
    @JvmStatic
    fun bindEmptyState(view: View, emptyState: Boolean) {
        view.visibility = if (emptyState) View.GONE else View.VISIBLE
    }
}
