/*
 * Holds a callback interface and a text view that clips its text to a line count until tapped.
 * setExpandableText sets the text, the limit and a click listener that lifts the limit and
 * notifies the callback. The callback is read at click time, so setCallbackTextView may be called
 * before or after.
 */
package textcallbacks

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Told when an [ExpandableTextView] opens to its whole text. */
interface TextExpandCallback {
    /**
     * Has an empty default body, so implementers may ignore the event.
     */
    fun onTextExpanded() {}
}

/** A text shown on its first lines until tapped, then whole; or a text given as HTML. */
class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var callback: TextExpandCallback? = null

    fun setCallbackTextView(callback: TextExpandCallback) {
        this.callback = callback
    }

    /** Shows [text] on at most [collapsedLines] lines; a tap shows it whole. */
    fun setExpandableText(text: String, collapsedLines: Int) {
        this.text = text
        maxLines = collapsedLines
        setOnClickListener {
            // Every tap lifts the limit and notifies again; a later setExpandableText collapses
            // the text anew.
            maxLines = Int.MAX_VALUE
            callback?.onTextExpanded()
        }
    }

    fun setHtmlText(html: String) {
        // Leaves any line limit or click listener from setExpandableText in place; this fromHtml
        // overload needs API 24.
        text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
    }
}
