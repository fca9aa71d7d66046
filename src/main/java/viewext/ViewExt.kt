/*
 * Visibility helpers that hide with GONE; collapseView instead zeroes the height and uses
 * INVISIBLE, so the view keeps its place.
 */
package viewext

import android.view.View

fun View.hideView() {
    visibility = View.GONE
}

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Folds the view away to no height, keeping it in the layout. */
fun View.collapseView() {
    layoutParams = layoutParams?.apply { height = 0 }
    visibility = View.INVISIBLE
}
