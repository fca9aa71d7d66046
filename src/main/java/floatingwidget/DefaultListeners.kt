/*
 * Provides no-op listener singletons, so the widget always has a listener to call even when a
 * screen supplies none.
 */
package floatingwidget

import android.view.View

/** The floating widget's listeners when the screen gives none: nothing happens. */
object DefaultAutoDismissListener : (String) -> Unit {
    override fun invoke(reason: String) = Unit
}

object DefaultManualDismissListener : (String) -> Unit {
    override fun invoke(reason: String) = Unit
}

object DefaultClickListener : (View, String) -> Unit {
    override fun invoke(view: View, action: String) = Unit
}
