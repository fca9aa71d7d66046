/*
 * Checks the parent fragment first and tries the activity only if the parent is not a
 * LifecycleCallbacks; with neither, nothing is called.
 */
package app.ui.callbacks

import androidx.fragment.app.Fragment

/** Tells a screen's host (its parent fragment, else its activity) that the screen is shown. */
object LifecycleHelper {
    @JvmStatic
    fun dispatchFinish(fragment: Fragment) {
        (fragment.parentFragment as? LifecycleCallbacks ?: fragment.activity as? LifecycleCallbacks)?.onLifecycleStart()
    }
}
