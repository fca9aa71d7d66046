/*
 * Resolves the colour resource with the view's own context and applies it as a single-state
 * background tint.
 */
package util.view

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat

/** Tints the view's background with the colour resource [colorRes]. */
fun applyColorTint(colorRes: Int, view: View) {
    view.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(view.context, colorRes))
}
