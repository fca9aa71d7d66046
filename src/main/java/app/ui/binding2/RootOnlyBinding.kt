/*
 * Wraps a layout's root alone. bind never passes null, though the field's type allows it.
 */
package app.ui.binding2

import android.view.View

/** View binding of a layout whose code reaches only its root (the creator tools nudge). */
class RootOnlyBinding(val root: View?) {
    companion object {
        @JvmStatic
        fun bind(view: View): RootOnlyBinding = RootOnlyBinding(view)
    }
}
