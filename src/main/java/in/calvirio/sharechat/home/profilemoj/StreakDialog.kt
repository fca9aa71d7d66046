/*
 * Builds the streak dialog's views in code from its argument bundle, so it must be shown with
 * arguments set. showSafely lets a caller skip the show when the fragment state is already saved.
 */
package `in`.calvirio.sharechat.home.profilemoj

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.profile.ring.ImageLoaderUtils
import `in`.calvirio.sharechat.R

/**
 * The streak won on the profile: its icon, title, description and day count from the arguments
 * ("title", "desc", "iconUrl", "ctaText", "streakCount"); the button closes it.
 */
class StreakDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Throws IllegalStateException when the dialog was shown without arguments.
        val args = requireArguments()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The padding is in pixels, not dp.
            setPadding(48, 48, 48, 48)
            setBackgroundColor(Color.BLACK)
            addView(ImageView(context).also { ImageLoaderUtils.loadImage(it, args.getString("iconUrl"), R.drawable.ic_calendar) })
            addView(text(args.getString("title"), 20f))
            // A missing streakCount reads as 0.
            addView(text(getString(R.string.streak_count_days, args.getInt("streakCount")), 16f))
            addView(text(args.getString("desc"), 14f))
            addView(Button(context).apply {
                text = args.getString("ctaText") ?: getString(R.string.okay)
                setOnClickListener { dismiss() }
            })
        }
    }

    /**
     * Calls requireContext, so this works only while the fragment is attached, as it is inside
     * onCreateView.
     */
    private fun text(value: String?, size: Float) = TextView(requireContext()).apply {
        text = value
        textSize = size
        setTextColor(Color.WHITE)
    }

    /** Shows the dialog unless the manager's state is saved, when a show would throw. */
    fun showSafely(fragmentManager: FragmentManager, tag: String) {
        // When the state is saved the show is skipped silently, not deferred.
        if (!fragmentManager.isStateSaved) show(fragmentManager, tag)
    }
}
