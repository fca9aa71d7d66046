/*
 * Shows a single padded TextView of the profile user's follower, like and post counts, pulled from
 * the parent ProfileFragmentMoj's presenter whenever the tab resumes. newInstance packs the tab's
 * placement flags into the arguments under the companion's keys.
 */
package `in`.calvirio.sharechat.home.profilemoj.PostAnalytics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj

/**
 * The creator insights tab of one's own profile: the reach of the creator's profile (followers,
 * likes, posts) as the profile last loaded it, read again each time the tab is shown.
 */
class CreatorInsightFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setPadding(48, 48, 48, 48) }

    /**
     * Read on every resume, so counts loaded while the tab was hidden appear when it returns.
     */
    override fun onResume() {
        super.onResume()
        // Null when the parent is not a ProfileFragmentMoj, when it has no presenter, or when no
        // user is loaded; each case falls to the empty message.
        val user = (parentFragment as? ProfileFragmentMoj)?.presenter?.getUserEntity()
        (view as TextView).text = if (user == null) {
            getString(R.string.creator_insights_empty)
        } else {
            // The three counts fill creator_insights_stats's format arguments in this order:
            // followers, likes, posts.
            getString(R.string.creator_insights_stats, user.followerCount, user.likeCount, user.postCount)
        }
    }

    companion object {
        const val ARG_REFERRER = "referrer"
        const val ARG_IS_VISIBLE = "is_visible_to_user"
        const val ARG_IS_VIEW_PAGER = "is_view_pager"
        const val ARG_IN_BOTTOM_SHEET = "in_bottom_sheet"
        const val ARG_STANDARD_SHEET = "standard_bottom_sheet"

        fun newInstance(
            referrer: String,
            isVisibleToUser: Boolean,
            isViewPager: Boolean,
            isInBottomSheet: Boolean,
            providesStandardBottomSheetType: Boolean,
        ) = CreatorInsightFragment().apply {
            arguments = bundleOf(
                ARG_REFERRER to referrer,
                ARG_IS_VISIBLE to isVisibleToUser,
                ARG_IS_VIEW_PAGER to isViewPager,
                ARG_IN_BOTTOM_SHEET to isInBottomSheet,
                ARG_STANDARD_SHEET to providesStandardBottomSheetType,
            )
        }
    }
}
