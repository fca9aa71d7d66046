/*
 * Turns an inflated profile header into one object holding its root ConstraintLayout and fifty-two
 * parts, so the profile's code reads each view from a field. inflate builds the layout and passes
 * it to bind. bind finds every child by id, wraps the trophy segment in its own
 * TrophySegmentBinding, and casts the root last. Any absent id stops bind with an exception naming
 * that id. The layout must therefore keep all of them, including the four growth ViewStubs, which
 * must still be uninflated. The constructor checks nothing when called directly.
 */
package app.ui.binding2

import `in`.calvirio.sharechat.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** View binding of layout_profile_header_new_ui: the profile's header (picture, name, handle, counts, bio, actions). */
class UserProfileBinding(
    val root: ConstraintLayout,
    val imvProfilePic: ImageView,
    val profileImageView: ImageView,
    val ivCover: ImageView,
    val ivImage: View,
    val ivAvatarBadge: ImageView,
    val imvProfileBadge: ImageView,
    val imvGamificationProfile: ImageView,
    val ivCreatorBadge: ImageView,
    val tvFullName: TextView,
    val tvEditName: TextView,
    val textTags: TextView,
    val textStatus: TextView,
    val tvBlueAccountInfo: TextView,
    val tvNewsPublisher: TextView,
    val rvBadges: RecyclerView,
    val tvFollowerCount: TextView,
    val tvFollowers: TextView,
    val tvFollowingCount: TextView,
    val tvFollowing: TextView,
    val textFollowing: TextView,
    val textViews: TextView,
    val textLocation: TextView,
    val tvProfileInfo: TextView,
    val tvUserBio: TextView,
    val tvEditBio: TextView,
    val textName: TextView,
    val btnProfileAction: TextView,
    val btnGaltaNo: TextView,
    val newMarkerGaltaNo: View,
    val ivActionEnabled: ImageView,
    val ivActionDisabled: ImageView,
    val groupSocial: View,
    val textAge: TextView,
    val ivIcon: ImageView,
    val ivMore: ImageView,
    val headerLayout: View,
    val composeHeader: ComposeView,
    val composeFollow: ComposeView,
    val composeContainer: ComposeView,
    val container: FrameLayout,
    val recyclerGifts: RecyclerView,
    val virtualGiftAnchor: View,
    val vsFollowGrowthNewUi: ViewStub,
    val vsLikesGrowthNewUi: ViewStub,
    val vsFollowGrowthOldUi: ViewStub,
    val vsLikesGrowthOldUi: ViewStub,
    val lTrophySegment: TrophySegmentBinding,
    val tooltipAnchor: View,
    val composeView: ComposeView,
    val groupRank: View,
    val textWebsite: TextView,
    val viewSpacer2: View,
) {
    /** The header's root, under the names the profile's code reads it by. */
    val rootView: ConstraintLayout get() = root
    // Same object as root and rootView; all three getters return the one field.
    val rootLayout: ConstraintLayout get() = root

    companion object {
        /**
         * Inflates without attaching so the root gets layout params from parent. It then adds the
         * root to parent only when attachToParent is true and parent is non-null. With a null
         * parent, the binding always comes back detached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): UserProfileBinding =
            bind(inflater.inflate(R.layout.layout_profile_header_new_ui, parent, false).also { if (attachToParent) parent?.addView(it) })

        /**
         * Lookups follow the constructor's parameter order, so when several ids are missing, the
         * exception names the earliest one in this list. findViewById also matches the root itself
         * if the root carries one of these ids.
         */
        @JvmStatic
        fun bind(view: View): UserProfileBinding {
            val imvProfilePic = view.findViewById<ImageView>(R.id.imvProfilePic) ?: return missing(view, R.id.imvProfilePic)
            val profileImageView = view.findViewById<ImageView>(R.id.profileImageView) ?: return missing(view, R.id.profileImageView)
            val ivCover = view.findViewById<ImageView>(R.id.ivCover) ?: return missing(view, R.id.ivCover)
            // ivImage is held as a plain View, so any view class is accepted under this id.
            val ivImage = view.findViewById<View>(R.id.ivImage) ?: return missing(view, R.id.ivImage)
            val ivAvatarBadge = view.findViewById<ImageView>(R.id.ivAvatarBadge) ?: return missing(view, R.id.ivAvatarBadge)
            // The field is imvProfileBadge but the id read is imvProfileBadgeBody. Keep that
            // pairing when renaming either side.
            val imvProfileBadge = view.findViewById<ImageView>(R.id.imvProfileBadgeBody) ?: return missing(view, R.id.imvProfileBadgeBody)
            val imvGamificationProfile = view.findViewById<ImageView>(R.id.imvGamificationProfile) ?: return missing(view, R.id.imvGamificationProfile)
            val ivCreatorBadge = view.findViewById<ImageView>(R.id.ivCreatorBadge) ?: return missing(view, R.id.ivCreatorBadge)
            val tvFullName = view.findViewById<TextView>(R.id.tvFullName) ?: return missing(view, R.id.tvFullName)
            val tvEditName = view.findViewById<TextView>(R.id.tvEditName) ?: return missing(view, R.id.tvEditName)
            val textTags = view.findViewById<TextView>(R.id.textTags) ?: return missing(view, R.id.textTags)
            val textStatus = view.findViewById<TextView>(R.id.textStatus) ?: return missing(view, R.id.textStatus)
            val tvBlueAccountInfo = view.findViewById<TextView>(R.id.tvBlueAccountInfo) ?: return missing(view, R.id.tvBlueAccountInfo)
            val tvNewsPublisher = view.findViewById<TextView>(R.id.tvNewsPublisher) ?: return missing(view, R.id.tvNewsPublisher)
            // rvBadges and recyclerGifts are found but get no adapter or layout manager here. They
            // show no items until the caller sets those.
            val rvBadges = view.findViewById<RecyclerView>(R.id.rvBadges) ?: return missing(view, R.id.rvBadges)
            val tvFollowerCount = view.findViewById<TextView>(R.id.tvFollowerCount) ?: return missing(view, R.id.tvFollowerCount)
            val tvFollowers = view.findViewById<TextView>(R.id.tvFollowers) ?: return missing(view, R.id.tvFollowers)
            val tvFollowingCount = view.findViewById<TextView>(R.id.tvFollowingCount) ?: return missing(view, R.id.tvFollowingCount)
            val tvFollowing = view.findViewById<TextView>(R.id.tvFollowing) ?: return missing(view, R.id.tvFollowing)
            val textFollowing = view.findViewById<TextView>(R.id.textFollowing) ?: return missing(view, R.id.textFollowing)
            val textViews = view.findViewById<TextView>(R.id.textViews) ?: return missing(view, R.id.textViews)
            val textLocation = view.findViewById<TextView>(R.id.textLocation) ?: return missing(view, R.id.textLocation)
            val tvProfileInfo = view.findViewById<TextView>(R.id.tvProfileInfo) ?: return missing(view, R.id.tvProfileInfo)
            val tvUserBio = view.findViewById<TextView>(R.id.tvUserBio) ?: return missing(view, R.id.tvUserBio)
            val tvEditBio = view.findViewById<TextView>(R.id.tvEditBio) ?: return missing(view, R.id.tvEditBio)
            val textName = view.findViewById<TextView>(R.id.textName) ?: return missing(view, R.id.textName)
            val btnProfileAction = view.findViewById<TextView>(R.id.btnProfileAction) ?: return missing(view, R.id.btnProfileAction)
            val btnGaltaNo = view.findViewById<TextView>(R.id.btnGaltaNo) ?: return missing(view, R.id.btnGaltaNo)
            val newMarkerGaltaNo = view.findViewById<View>(R.id.newMarkerGaltaNo) ?: return missing(view, R.id.newMarkerGaltaNo)
            val ivActionEnabled = view.findViewById<ImageView>(R.id.ivActionEnabled) ?: return missing(view, R.id.ivActionEnabled)
            val ivActionDisabled = view.findViewById<ImageView>(R.id.ivActionDisabled) ?: return missing(view, R.id.ivActionDisabled)
            val groupSocial = view.findViewById<View>(R.id.groupSocial) ?: return missing(view, R.id.groupSocial)
            val textAge = view.findViewById<TextView>(R.id.textAge) ?: return missing(view, R.id.textAge)
            val ivIcon = view.findViewById<ImageView>(R.id.ivIcon) ?: return missing(view, R.id.ivIcon)
            val ivMore = view.findViewById<ImageView>(R.id.ivMore) ?: return missing(view, R.id.ivMore)
            val headerLayout = view.findViewById<View>(R.id.headerLayout) ?: return missing(view, R.id.headerLayout)
            // The three ComposeViews here and composeView further down are looked up separately,
            // and each of their ids is required.
            val composeHeader = view.findViewById<ComposeView>(R.id.composeHeader) ?: return missing(view, R.id.composeHeader)
            val composeFollow = view.findViewById<ComposeView>(R.id.composeFollow) ?: return missing(view, R.id.composeFollow)
            val composeContainer = view.findViewById<ComposeView>(R.id.composeContainer) ?: return missing(view, R.id.composeContainer)
            // Typed lookups expect that class under the id. A view of a different class fails with
            // a cast error rather than the missing-view message.
            val container = view.findViewById<FrameLayout>(R.id.container) ?: return missing(view, R.id.container)
            val recyclerGifts = view.findViewById<RecyclerView>(R.id.recyclerGifts) ?: return missing(view, R.id.recyclerGifts)
            val virtualGiftAnchor = view.findViewById<View>(R.id.virtualGiftAnchor) ?: return missing(view, R.id.virtualGiftAnchor)
            // All four growth stubs are required together. A stub that was inflated before bind
            // has left the tree, so this lookup throws.
            val vsFollowGrowthNewUi = view.findViewById<ViewStub>(R.id.vsFollowGrowthNewUi) ?: return missing(view, R.id.vsFollowGrowthNewUi)
            val vsLikesGrowthNewUi = view.findViewById<ViewStub>(R.id.vsLikesGrowthNewUi) ?: return missing(view, R.id.vsLikesGrowthNewUi)
            val vsFollowGrowthOldUi = view.findViewById<ViewStub>(R.id.vsFollowGrowthOldUi) ?: return missing(view, R.id.vsFollowGrowthOldUi)
            val vsLikesGrowthOldUi = view.findViewById<ViewStub>(R.id.vsLikesGrowthOldUi) ?: return missing(view, R.id.vsLikesGrowthOldUi)
            // The segment's presence is checked here first. Only a found view is handed to
            // TrophySegmentBinding.bind, which wraps it without further lookups.
            val lTrophySegment = TrophySegmentBinding.bind(view.findViewById<View>(R.id.lTrophySegment) ?: return missing(view, R.id.lTrophySegment))
            val tooltipAnchor = view.findViewById<View>(R.id.tooltipAnchor) ?: return missing(view, R.id.tooltipAnchor)
            // This id is separate from composeHeader, composeFollow and composeContainer above, so
            // bind yields four ComposeView fields in all.
            val composeView = view.findViewById<ComposeView>(R.id.composeView) ?: return missing(view, R.id.composeView)
            val groupRank = view.findViewById<View>(R.id.groupRank) ?: return missing(view, R.id.groupRank)
            val textWebsite = view.findViewById<TextView>(R.id.textWebsite) ?: return missing(view, R.id.textWebsite)
            // Even this spacer is required; removing it from the layout makes bind throw.
            val viewSpacer2 = view.findViewById<View>(R.id.viewSpacer2) ?: return missing(view, R.id.viewSpacer2)
            // The root is cast to ConstraintLayout only after all 52 lookups succeed. A wrong root
            // type therefore fails last, with a cast error.
            return UserProfileBinding(view as ConstraintLayout, imvProfilePic, profileImageView, ivCover, ivImage, ivAvatarBadge, imvProfileBadge, imvGamificationProfile, ivCreatorBadge, tvFullName, tvEditName, textTags, textStatus, tvBlueAccountInfo, tvNewsPublisher, rvBadges, tvFollowerCount, tvFollowers, tvFollowingCount, tvFollowing, textFollowing, textViews, textLocation, tvProfileInfo, tvUserBio, tvEditBio, textName, btnProfileAction, btnGaltaNo, newMarkerGaltaNo, ivActionEnabled, ivActionDisabled, groupSocial, textAge, ivIcon, ivMore, headerLayout, composeHeader, composeFollow, composeContainer, container, recyclerGifts, virtualGiftAnchor, vsFollowGrowthNewUi, vsLikesGrowthNewUi, vsFollowGrowthOldUi, vsLikesGrowthOldUi, lTrophySegment, tooltipAnchor, composeView, groupRank, textWebsite, viewSpacer2)
        }

        /**
         * Always throws. Its Nothing type lets each elvis branch compile, and the message carries
         * the resource name of the failing id.
         */
        private fun missing(view: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
