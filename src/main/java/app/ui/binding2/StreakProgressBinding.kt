/*
 * Wraps a FrameLayout root and the streak progress view inside it. The private constructor leaves
 * bind as the only way to build one.
 */
package app.ui.binding2

import android.view.View
import android.widget.FrameLayout
import `in`.calvirio.sharechat.R
import streak.StreakProgressView

/** View binding of streak_progress. */
class StreakProgressBinding private constructor(val root: FrameLayout, val streakProgressView: StreakProgressView) {
    companion object {
        @JvmStatic
        fun bind(view: View): StreakProgressBinding {
            // Throws when the child is absent. The root is cast to FrameLayout only after this
            // lookup succeeds.
            val progress = view.findViewById<StreakProgressView>(R.id.streak_progress_view)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.streak_progress_view))
            return StreakProgressBinding(view as FrameLayout, progress)
        }
    }
}
