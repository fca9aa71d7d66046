/*
 * The tapped view is not passed on; the action takes no arguments and runs on each tap.
 */
package app.util3

import android.text.style.ClickableSpan
import android.view.View

/** A tappable part of a text that runs [action]. */
class ActionClickableSpan(private val action: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) = action()
}
