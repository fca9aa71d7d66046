/*
 * Visibility helpers; isVisible is true only for VISIBLE, not for INVISIBLE or GONE.
 */
package viewextensions

import android.view.View

fun View.hideView() {
    visibility = View.GONE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
