/*
 * Two dialog sheets for the watch streak, each building its views in code. StreakHomeBottomSheet
 * is created through newInstance with a day count, shows that count and, for a positive count, a
 * trophy row. Tapping the trophy row hands the parent fragment a CtaMeta keyed by the day count
 * and then closes the sheet. TrophyInfoBottomSheet takes its title from a Bundle under
 * "trophy_info", using the same TROPHY_TITLE key the streak sheet puts in its CtaMeta. Both reach
 * their listeners only through parentFragment, so callbacks arrive only when a sheet is shown from
 * a fragment's child fragment manager.
 */
package `in`.calvirio.sharechat.streak

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import `in`.calvirio.sharechat.R
import streak.CtaMeta

/**
 * The streak's rewards sheet: the days watched in a row and the trophy they have earned; a tap on
 * the trophy goes to the [RewardClickListener] that shows the sheet (its parent fragment).
 */
class StreakHomeBottomSheet : DialogFragment() {
    /** Told when a reward's trophy is tapped. */
    interface RewardClickListener {
        fun onTrophyItemClicked(ctaMeta: CtaMeta)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // requireArguments throws when the sheet was built without arguments, so create it through
        // newInstance. A bundle lacking the key reads as 0, which shows the count row but no
        // trophy.
        val days = requireArguments().getInt(STREAK_DAYS)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                id = R.id.tv_streak_days
                // The first days picks the plural form, and the second fills the format argument.
                // For example, 1 picks the singular form and 7 the plural, with "7" placed in the
                // text.
                text = resources.getQuantityString(R.plurals.streak_days, days, days)
            })
            // A streak of at least a day holds that day count's trophy.
            if (days > 0) addView(TextView(context).apply {
                id = R.id.trophy_item
                text = getString(R.string.streak_trophy, days)
                setOnClickListener {
                    (parentFragment as? RewardClickListener)?.onTrophyItemClicked(
                        CtaMeta("streak_$days", bundleOf(TROPHY_TITLE to text.toString(), STREAK_DAYS to days)))
                    dismiss()
                }
            })
        }
    }

    companion object {
        const val STREAK_DAYS = "streak_days"
        const val TROPHY_TITLE = "title"

        fun newInstance(streakDays: Int) = StreakHomeBottomSheet().apply { arguments = bundleOf(STREAK_DAYS to streakDays) }
    }
}

/** A trophy's details, from its "trophy_info" argument; its button leads back to the streak. */
class TrophyInfoBottomSheet : DialogFragment() {
    /** Told when the sheet leads back to the streak. */
    interface TrophyInfoListener {
        fun performStreakClick()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // With no arguments or no "trophy_info" entry, info is null and the title row shows no
        // text.
        val info = arguments?.getParcelable<Bundle>("trophy_info")
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                id = R.id.tv_trophy_title
                text = info?.getString(StreakHomeBottomSheet.TROPHY_TITLE)
            })
            addView(TextView(context).apply {
                id = R.id.btn_view_streak
                setText(R.string.view_streak)
                setOnClickListener {
                    // Here the sheet is dismissed first and the parent is told afterwards, the
                    // reverse of the streak sheet's order.
                    dismiss()
                    (parentFragment as? TrophyInfoListener)?.performStreakClick()
                }
            })
        }
    }

    /** Shows the sheet unless the manager's state is saved, when a show would throw. */
    fun showSafely(fragmentManager: FragmentManager, tag: String) {
        if (!fragmentManager.isStateSaved) show(fragmentManager, tag)
    }
}
