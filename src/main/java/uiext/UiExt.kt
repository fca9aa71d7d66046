/*
 * View and fragment helpers: switching between VISIBLE and GONE, and running code only while a
 * fragment has an activity.
 */
package uiext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun View.showOrHide(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/** Runs [block] with the fragment's activity, if the fragment has one. */
fun Fragment.runWithActivityContext(block: (FragmentActivity) -> Unit) {
    activity?.let(block)
}
