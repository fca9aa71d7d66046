/*
 * Adds a Fragment extension that passes the host activity to a callback, and does nothing while
 * the activity is null.
 */
package activitycontext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Runs [block] with the fragment's activity, if it has one now. */
fun Fragment.getActivityContext(block: (FragmentActivity) -> Unit) {
    activity?.let(block)
}
