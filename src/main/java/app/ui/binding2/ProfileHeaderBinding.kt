/*
 * Turns an inflated profile toolbar into one object that holds its root LinearLayout and
 * thirty-seven child views, so callers reach each view through a field instead of searching for
 * it. inflate builds the layout and hands it to bind. bind looks up every view by id and stops at
 * the first one that is absent. Only after all lookups pass does it cast the root and call the
 * constructor. The constructor itself checks nothing, so code that builds the object directly must
 * supply views that already belong together.
 */
package app.ui.binding2

import `in`.calvirio.sharechat.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

/** View binding of layout_profile_toolbar_new_ui: the profile's toolbar row (handle, follow label, badges, icons, gifts, streak). */
class ProfileHeaderBinding(
    val root: LinearLayout,
    val headerContainer: View,
    val textHandle: TextView,
    val textFollowLabel: TextView,
    val tvFollowHeader: TextView,
    val ivHamburger: ImageView,
    val menuIcon: ImageView,
    val ivShare: ImageView,
    val shareIcon: ImageView,
    val actionIcon: ImageView,
    val ibHeaderAction: ImageView,
    val ivBell: ImageView,
    val storyRingIcon: ImageView,
    val ivHeaderBadge: ImageView,
    val rvHeaderBadges: RecyclerView,
    val imvProfileBadge: ImageView,
    val ivEmptyBadges: ImageView,
    val ivEmptyPosts: ImageView,
    val groupGamificationBadge: View,
    val viewBadgeBg: View,
    val imvBadgeIcon: ImageView,
    val textBadgeTitle: TextView,
    val textBadgeSubtitle: TextView,
    val gradientView: View,
    val subscriptionNudgeProgressImg: ImageView,
    val groupMyGifts: View,
    val myGiftsContainer: View,
    val imvOtherProfileGift: ImageView,
    val ivWallet: ImageView,
    val walletIcon: ImageView,
    val ivPlaceholder: ImageView,
    val cheersBalanceView: View,
    val composeView: ComposeView,
    val stubExtras: ViewStub,
    val groupStreak: View,
    val viewStreakBg: View,
    val imvStreakIcon: ImageView,
    val textStreakCount: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ProfileHeaderBinding =
            bind(inflater.inflate(R.layout.layout_profile_toolbar_new_ui, parent, false).also { if (attachToParent) parent?.addView(it) })

        /**
         * Lookups run in the order of the constructor's parameters. findViewById searches the
         * given view and all its descendants, so an id that occurs twice yields the first match in
         * that search. When several views are absent, the exception names only the earliest one in
         * this list.
         */
        @JvmStatic
        fun bind(view: View): ProfileHeaderBinding {
            // The field is named headerContainer but the id read is headerContainerRow. Renaming
            // either side must keep this pairing.
            val headerContainer = view.findViewById<View>(R.id.headerContainerRow) ?: return missing(view, R.id.headerContainerRow)
            val textHandle = view.findViewById<TextView>(R.id.textHandle) ?: return missing(view, R.id.textHandle)
            val textFollowLabel = view.findViewById<TextView>(R.id.textFollowLabel) ?: return missing(view, R.id.textFollowLabel)
            val tvFollowHeader = view.findViewById<TextView>(R.id.tvFollowHeader) ?: return missing(view, R.id.tvFollowHeader)
            val ivHamburger = view.findViewById<ImageView>(R.id.ivHamburger) ?: return missing(view, R.id.ivHamburger)
            val menuIcon = view.findViewById<ImageView>(R.id.menuIcon) ?: return missing(view, R.id.menuIcon)
            val ivShare = view.findViewById<ImageView>(R.id.ivShare) ?: return missing(view, R.id.ivShare)
            val shareIcon = view.findViewById<ImageView>(R.id.shareIcon) ?: return missing(view, R.id.shareIcon)
            val actionIcon = view.findViewById<ImageView>(R.id.actionIcon) ?: return missing(view, R.id.actionIcon)
            val ibHeaderAction = view.findViewById<ImageView>(R.id.ibHeaderAction) ?: return missing(view, R.id.ibHeaderAction)
            val ivBell = view.findViewById<ImageView>(R.id.ivBell) ?: return missing(view, R.id.ivBell)
            val storyRingIcon = view.findViewById<ImageView>(R.id.storyRingIcon) ?: return missing(view, R.id.storyRingIcon)
            val ivHeaderBadge = view.findViewById<ImageView>(R.id.ivHeaderBadge) ?: return missing(view, R.id.ivHeaderBadge)
            // Each typed lookup also expects that class. A view of another class under this id
            // fails with a cast error, not with the missing-view message.
            val rvHeaderBadges = view.findViewById<RecyclerView>(R.id.rvHeaderBadges) ?: return missing(view, R.id.rvHeaderBadges)
            val imvProfileBadge = view.findViewById<ImageView>(R.id.imvProfileBadge) ?: return missing(view, R.id.imvProfileBadge)
            val ivEmptyBadges = view.findViewById<ImageView>(R.id.ivEmptyBadges) ?: return missing(view, R.id.ivEmptyBadges)
            val ivEmptyPosts = view.findViewById<ImageView>(R.id.ivEmptyPosts) ?: return missing(view, R.id.ivEmptyPosts)
            val groupGamificationBadge = view.findViewById<View>(R.id.groupGamificationBadge) ?: return missing(view, R.id.groupGamificationBadge)
            val viewBadgeBg = view.findViewById<View>(R.id.viewBadgeBg) ?: return missing(view, R.id.viewBadgeBg)
            val imvBadgeIcon = view.findViewById<ImageView>(R.id.imvBadgeIcon) ?: return missing(view, R.id.imvBadgeIcon)
            val textBadgeTitle = view.findViewById<TextView>(R.id.textBadgeTitle) ?: return missing(view, R.id.textBadgeTitle)
            val textBadgeSubtitle = view.findViewById<TextView>(R.id.textBadgeSubtitle) ?: return missing(view, R.id.textBadgeSubtitle)
            val gradientView = view.findViewById<View>(R.id.gradientView) ?: return missing(view, R.id.gradientView)
            val subscriptionNudgeProgressImg = view.findViewById<ImageView>(R.id.subscriptionNudgeProgressImg) ?: return missing(view, R.id.subscriptionNudgeProgressImg)
            val groupMyGifts = view.findViewById<View>(R.id.groupMyGifts) ?: return missing(view, R.id.groupMyGifts)
            val myGiftsContainer = view.findViewById<View>(R.id.myGiftsContainer) ?: return missing(view, R.id.myGiftsContainer)
            val imvOtherProfileGift = view.findViewById<ImageView>(R.id.imvOtherProfileGift) ?: return missing(view, R.id.imvOtherProfileGift)
            val ivWallet = view.findViewById<ImageView>(R.id.ivWallet) ?: return missing(view, R.id.ivWallet)
            val walletIcon = view.findViewById<ImageView>(R.id.walletIcon) ?: return missing(view, R.id.walletIcon)
            val ivPlaceholder = view.findViewById<ImageView>(R.id.ivPlaceholder) ?: return missing(view, R.id.ivPlaceholder)
            val cheersBalanceView = view.findViewById<View>(R.id.cheersBalanceView) ?: return missing(view, R.id.cheersBalanceView)
            val composeView = view.findViewById<ComposeView>(R.id.composeView) ?: return missing(view, R.id.composeView)
            // A ViewStub removes itself from the hierarchy when inflated. So bind must run before
            // stubExtras is inflated; otherwise this lookup finds nothing and throws.
            val stubExtras = view.findViewById<ViewStub>(R.id.stubExtras) ?: return missing(view, R.id.stubExtras)
            val groupStreak = view.findViewById<View>(R.id.groupStreak) ?: return missing(view, R.id.groupStreak)
            val viewStreakBg = view.findViewById<View>(R.id.viewStreakBg) ?: return missing(view, R.id.viewStreakBg)
            val imvStreakIcon = view.findViewById<ImageView>(R.id.imvStreakIcon) ?: return missing(view, R.id.imvStreakIcon)
            val textStreakCount = view.findViewById<TextView>(R.id.textStreakCount) ?: return missing(view, R.id.textStreakCount)
            // The root is cast only after every child was found. A root that is not a LinearLayout
            // therefore surfaces as a cast error, and only once all 37 lookups have passed.
            return ProfileHeaderBinding(view as LinearLayout, headerContainer, textHandle, textFollowLabel, tvFollowHeader, ivHamburger, menuIcon, ivShare, shareIcon, actionIcon, ibHeaderAction, ivBell, storyRingIcon, ivHeaderBadge, rvHeaderBadges, imvProfileBadge, ivEmptyBadges, ivEmptyPosts, groupGamificationBadge, viewBadgeBg, imvBadgeIcon, textBadgeTitle, textBadgeSubtitle, gradientView, subscriptionNudgeProgressImg, groupMyGifts, myGiftsContainer, imvOtherProfileGift, ivWallet, walletIcon, ivPlaceholder, cheersBalanceView, composeView, stubExtras, groupStreak, viewStreakBg, imvStreakIcon, textStreakCount)
        }

        /**
         * Always throws. The Nothing return type lets each lookup's elvis branch compile, and the
         * return before it never completes.
         */
        private fun missing(view: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
