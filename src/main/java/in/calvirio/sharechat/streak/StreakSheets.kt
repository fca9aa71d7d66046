package `in`.calvirio.sharechat.streak

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import streak.CtaMeta

/** The streak's rewards sheet. */
class StreakHomeBottomSheet : DialogFragment() {
    /** Told when a reward's trophy is tapped. */
    interface RewardClickListener {
        fun onTrophyItemClicked(ctaMeta: CtaMeta)
    }
}

/** A trophy's details, from its "trophy_info" argument. */
class TrophyInfoBottomSheet : DialogFragment() {
    /** Told when the sheet leads back to the streak. */
    interface TrophyInfoListener {
        fun performStreakClick()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = arguments?.getParcelable<android.os.Parcelable>("trophy_info")?.toString() }

    /** Shows the sheet unless the manager's state is saved, when a show would throw. */
    fun showSafely(fragmentManager: FragmentManager, tag: String) {
        if (!fragmentManager.isStateSaved) show(fragmentManager, tag)
    }
}
