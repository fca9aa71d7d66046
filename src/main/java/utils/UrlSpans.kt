/*
 * Strips one trailing slash from a URL, and defines a URL span whose tap goes to a callback.
 */
package utils

import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

/** [url] without one trailing slash. */
fun removeTrailingSlash(url: String): String = url.removeSuffix("/")

/** A link in [fullText] shown in [textView]; a tap hands [url] to [onClick] instead of opening it. */
class ClickableUrlSpanHolder(
    val fullText: String,
    private val onClick: (String) -> Unit,
    url: String,
    val textView: TextView,
) : URLSpan(url) {
    // Not calling super.onClick keeps URLSpan from opening the link itself.
    override fun onClick(widget: View) {
        onClick(url)
    }
}
