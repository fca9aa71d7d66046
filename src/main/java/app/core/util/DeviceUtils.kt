/*
 * Forwards dp-to-pixel conversion to app.util7's dpToPx with the given context.
 */
package app.core.util

import android.content.Context

object DeviceUtils {
    fun dpToPx(dp: Float, context: Context): Float = app.util7.dpToPx(dp, context)
}
