/*
 * The map keeps the list order; a view listed twice holds one entry.
 */
package app.util2

import android.view.View

object ViewVisibilityUtil {
    /** Each view with its visibility now, in the order given. */
    fun getVisibilityMap(views: List<View>): Map<View, Int> = views.associateWith { it.visibility }
}
