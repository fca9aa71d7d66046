/*
 * Pads a root view's bottom by the IME inset through a window-insets listener, which addListener
 * sets and removeLister clears.
 */
package ui.helpers

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Keeps [root]'s content above the on-screen keyboard: its bottom padding follows the keyboard's height. */
class KeyboardInsetHelper(private val activity: Activity?, private val root: View) {
    /**
     * Captured once at construction, so repeated inset passes add the keyboard height to the
     * original padding and never stack.
     */
    private val basePadding = root.paddingBottom

    fun addListener() {
        if (activity == null) return
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
            val keyboard = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, basePadding + keyboard)
            insets
        }
    }

    fun removeLister() {
        ViewCompat.setOnApplyWindowInsetsListener(root, null)
    }
}
