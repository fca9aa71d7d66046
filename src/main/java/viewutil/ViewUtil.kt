/*
 * One View extension sets visibility to GONE, which removes the view from layout as well as hiding
 * it.
 */
package viewutil

import android.view.View

fun View.hideView() {
    visibility = View.GONE
}
