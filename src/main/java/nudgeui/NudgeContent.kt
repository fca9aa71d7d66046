/*
 * Sets streak nudge text on a TextView; other views are left untouched.
 */
package nudgeui

import android.view.View
import android.widget.TextView

/**
 * Fills the top-menu nudge: the streak level and, when shown, the days held and the days to beat.
 */
fun View.setNudgeContent(level: Int, show: Boolean, durationInDays: Long, timeToBeatInDays: Long) {
    val text = this as? TextView ?: return
    // Hidden clears the text; when both day counts are zero or below only "Level N" shows, else
    // all three values.
    text.text = if (!show) "" else if (durationInDays <= 0L && timeToBeatInDays <= 0L) {
        "Level $level"
    } else {
        "Level $level · $durationInDays d · beat in $timeToBeatInDays d"
    }
}
