/*
 * Provides an object and top-level wrappers that forward to helpers elsewhere, for callers that
 * need an object or a plain function. They run an action with a fragment's activity, switch a view
 * between visible and gone, and record an exception.
 */
package extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import uiext.runWithActivityContext

/** Runs an action with the fragment's activity, as the profile calls it. */
object FragmentActions {
    fun runWithActivityContext(fragment: Fragment, block: (FragmentActivity) -> Unit) = fragment.runWithActivityContext(block)
}

/** Shows or hides a view. */
object ViewVisibility {
    fun setVisible(view: View, visible: Boolean) {
        // Hidden views use GONE, so they also give up their layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

/** Records [exception]; [report] sends it on as a crash report. */
fun recordException(exception: Throwable, report: Boolean) = app.util7.recordException(exception, report)
