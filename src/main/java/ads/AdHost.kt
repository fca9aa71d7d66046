/*
 * Lets ad code ask a screen whether it blocks ads, and where floating widgets go.
 */
package ads

import android.view.ViewGroup

/** A screen that may show ads: whether it blocks them, and where a floating ad widget goes. */
interface AdHost {
    val shouldBlockAds: Boolean

    fun getFloatingWidgetContainer(): ViewGroup
}
