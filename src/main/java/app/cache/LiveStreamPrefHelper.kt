/*
 * Keeps the class of the last activity passed to attach; @Volatile makes it visible to all
 * threads, and only attach can change it.
 */
package app.cache

import android.app.Activity

/** Called as each video-editor screen attaches its base context; keeps which screen came last. */
object LiveStreamPrefHelper {
    @Volatile
    var attached: Class<out Activity>? = null
        private set

    fun attach(activity: Activity, force: Boolean) {
        if (force || attached != activity.javaClass) attached = activity.javaClass
    }
}
