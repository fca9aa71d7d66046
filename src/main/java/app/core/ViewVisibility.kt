/*
 * Sets INVISIBLE rather than GONE, so surrounding views keep their positions.
 */
package app.core

import android.view.View

/** Hides the view and keeps its place in the layout. */
fun View.invisible() {
    visibility = View.INVISIBLE
}
