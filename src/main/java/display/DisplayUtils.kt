/*
 * Reads the current screen width in pixels from the context's display metrics.
 */
package display

import android.content.Context

/** The screen's size. */
object DisplayUtils {
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
