/*
 * Declares a holder for font loading (a context, plus an optional handler and its thread), the
 * result of a font request, and a listener for the keyboard's height.
 */
package app.fonts

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.HandlerThread

/** Loads downloadable fonts; the thread that answers font requests starts with the first one. */
class FontRepository(
    val context: Context,
    var handler: Handler? = null,
    var handlerThread: HandlerThread? = null,
)

/** A loaded font, or null when the request failed. */
data class FontResult(val typeface: Typeface?)

/** Told the soft keyboard's height in pixels each time it changes; 0 when it is hidden. */
interface KeyboardHeightListener {
    fun onKeyboardHeightChanged(height: Int)
}
