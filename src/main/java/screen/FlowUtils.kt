@file:JvmName("FlowUtils")

package screen

import android.content.Context

/** The width of the screen in pixels. */
fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
