/*
 * Binds the home screen's views. requireView looks up one view by id and throws naming the missing
 * id, and each binding class resolves all its views in its property initializers.
 * FragmentVideoHomeContainerBinding is built by inflating its layout; the nudge, chat icon and top
 * menu bindings wrap an already inflated view through bind.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Switch
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import `in`.calvirio.sharechat.R

/** The view with [id] under [root], or the build tools' error when the layout lacks it. */
internal fun <T : View> requireView(root: View, id: Int): T =
    root.findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

/** View binding of fragment_video_home_container. */
class FragmentVideoHomeContainerBinding private constructor(val root: ConstraintLayout) {
    // Property initializers run in the constructor, so every view here is looked up once when the
    // binding is built, and any missing id throws NullPointerException there.
    val flHomeContainer: FrameLayout = requireView(root, R.id.fl_home_container)
    // A ViewStub field refers to the stub itself; once the stub is inflated it is replaced in the
    // hierarchy, so this reference no longer points at a view inside the layout.
    val vsViewPager: ViewStub = requireView(root, R.id.vs_view_pager)
    val topView: View = requireView(root, R.id.top_view)
    val feedHeader: View = requireView(root, R.id.feed_header)
    val feedHeaderShadow: View = requireView(root, R.id.feed_header_shadow)
    val topLeftIcon: ViewStub = requireView(root, R.id.top_left_icon)
    val topRightIcon: ViewStub = requireView(root, R.id.top_right_icon)
    val rgrpFeedType: RadioGroup = requireView(root, R.id.rgrp_feed_type)
    val rbtnFollowing: RadioButton = requireView(root, R.id.rbtn_following)
    val rbtnForYou: RadioButton = requireView(root, R.id.rbtn_for_you)
    val yellowDotFollowFeedTab: View = requireView(root, R.id.yellow_dot_follow_feed_tab)
    val yellowDotForYouTab: View = requireView(root, R.id.yellow_dot_for_you_tab)
    val followingTabIndicator: View = requireView(root, R.id.following_tab_indicator)
    val forYouTabIndicator: View = requireView(root, R.id.for_you_tab_indicator)
    val llFollowProfiles: LinearLayout = requireView(root, R.id.ll_follow_profiles)
    val ivFollowingAnim: ImageView = requireView(root, R.id.iv_following_anim)
    val iconView: ImageView = requireView(root, R.id.icon_view)
    val dataSaverToggle: Switch = requireView(root, R.id.data_saver_toggle)
    val dataSaverNudge: ViewStub = requireView(root, R.id.data_saver_nudge)
    val streakView: ViewStub = requireView(root, R.id.streak_view)
    val streakAnimation: LottieAnimationView = requireView(root, R.id.streak_animation)
    val imvConfettiAnim: View = requireView(root, R.id.imv_confetti_anim)
    val tvNoInternet: TextView = requireView(root, R.id.tv_no_internet)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentVideoHomeContainerBinding {
            // Inflates without attaching so that the returned view is the layout root rather than
            // the parent; it is then attached by hand, only when asked and when a parent exists.
            val root = inflater.inflate(R.layout.fragment_video_home_container, parent, false)
            if (attachToParent) parent?.addView(root)
            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return FragmentVideoHomeContainerBinding(root as ConstraintLayout)
        }
    }
}

/** View binding of data_saver_nudge. */
class DataSaverNudgeBinding private constructor(val root: LinearLayout) {
    val tvTitle: TextView = requireView(root, R.id.tv_title)
    val tvSubtitle: TextView = requireView(root, R.id.tv_subtitle)
    val ivClose: ImageView = requireView(root, R.id.iv_close)

    companion object {
        // bind casts the given view to LinearLayout, so a view of another type throws
        // ClassCastException; the three lookups then search beneath that view.
        @JvmStatic
        fun bind(view: View) = DataSaverNudgeBinding(view as LinearLayout)
    }
}

/** View binding of layout_chat_icon. */
class LayoutChatIconBinding private constructor(val root: FrameLayout) {
    val ivChat: ImageView = requireView(root, R.id.iv_chat)

    companion object {
        // Casts to FrameLayout, throwing ClassCastException for any other view type.
        @JvmStatic
        fun bind(view: View) = LayoutChatIconBinding(view as FrameLayout)
    }
}

/** View binding of top_menu_item. */
class TopMenuItemBinding private constructor(val root: ConstraintLayout) {
    val composeView: TextView = requireView(root, R.id.compose_view)
    val cardView: CardView = requireView(root, R.id.card_view)
    val topMenuItem: ImageView = requireView(root, R.id.top_menu_item)

    companion object {
        // Casts to ConstraintLayout before the three lookups run beneath it.
        @JvmStatic
        fun bind(view: View) = TopMenuItemBinding(view as ConstraintLayout)
    }
}
