/*
 * Makes a view VISIBLE, whether it was GONE or INVISIBLE before.
 */
package uiextensions

import android.view.View

fun View.showView() {
    visibility = View.VISIBLE
}
