/*
 * Wraps setOnClickListener around a Kotlin lambda, and hides views with GONE rather than
 * INVISIBLE.
 */
package viewext

import android.view.View

/** View helpers as Java-style calls: clicks and hiding. */
object ViewUtils {
    fun setOnViewClick(view: View, action: (View) -> Unit) {
        view.setOnClickListener { action(it) }
    }

    fun hideView(view: View) {
        view.visibility = View.GONE
    }
}
