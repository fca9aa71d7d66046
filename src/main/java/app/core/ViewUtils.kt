/*
 * View helpers: setVisible switches between VISIBLE and GONE, so a hidden view gives up its layout
 * space.
 */
package app.core

import android.view.View
import android.widget.SeekBar

object ViewUtils {
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Hands each progress change made by the user to [onProgress]. */
    class SeekBarListenerAdapter(private val onProgress: (Int) -> Unit) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Changes made from code arrive with fromUser false and are dropped, so setting the
            // bar's progress never calls onProgress back.
            if (fromUser) onProgress(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }
}
