/*
 * Returns the current screen's source name from whichever tracker was assigned, or an empty result
 * when none is set.
 */
package moj.feature.appupdate

import tracking.ScreenTracker

/** The screen in front, as the app's screen tracker follows it, for the update prompt's events. */
object ScreenNames {
    @JvmStatic
    var tracker: ScreenTracker? = null

    @JvmStatic
    fun current(): String = tracker?.getScreenSource() ?: ""
}
