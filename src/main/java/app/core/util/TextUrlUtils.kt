/*
 * Text and URL helpers: a short toast, a fallback for null or blank text (for example "  " gives
 * the default), and a URI's host, which throws on malformed input.
 */
package app.core.util

import android.content.Context
import android.widget.Toast

object TextUrlUtils {
    @JvmStatic
    fun showToast(message: String?, context: Context) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    /** [text], or [default] when it is null or blank. */
    @JvmStatic
    fun orDefault(text: String?, default: String): String = if (text.isNullOrBlank()) default else text

    /** The host of [url]; null when it has none. */
    @JvmStatic
    @Throws(java.net.URISyntaxException::class)
    fun getHost(url: String): String? = java.net.URI(url).host
}
