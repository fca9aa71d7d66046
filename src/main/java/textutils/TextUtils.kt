/*
 * Toggles only the underline bit of a TextView's paint flags, keeping every other flag as it was.
 */
package textutils

import android.graphics.Paint
import android.widget.TextView

/** Underlines the text, or takes the underline off. */
fun TextView.setUnderlineText(underline: Boolean) {
    paintFlags = if (underline) paintFlags or Paint.UNDERLINE_TEXT_FLAG else paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
}
