package `in`.calvirio.sharechat.home.profilemoj

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.material.appbar.AppBarLayout
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import app.ui.binding2.BottomStripHolder
import app.ui.binding2.UserProfileBinding
import app.model.LoginNavigationData
import app.model.SourceReferrer
import navigation2.NavigationUtils
import activitycontext.getActivityContext
import app.util7.BundleExtras
import utils.LifecycleScopes
import lifecycle.Lifecycles
import viewutils.dpToPx
import viewutils.gone
import app.profile.coroutines.ToolTipActionListener
import app.profile.coroutines.ProfileActionListener
import app.ui.callbacks.MediaCallback
import app.favouritelist.PlaylistSectionListener
import app.videoplayer.coroutines.VideoPlayerListener
import feed.ParentFeedCallback
import intentcallback.IntentResultCallback
import screen.ScreenCallback
import events.EventCallback
import interaction.InteractionListener
import `in`.calvirio.androidcommon.theme.mojapptheme.appFontFamily
import `in`.calvirio.compose_ui.common.TooltipPosition
import `in`.calvirio.compose_ui.utils.showTooltip
import `in`.calvirio.sharechat.home.profilemoj.subscriptionBellIcon.SubscriptionBellIconBottomSheetFragment
import `in`.calvirio.sharechat.videoplayer.ReferralEntryBottomSheet

@AndroidEntryPoint
class ProfileFragmentMoj  :
    Hilt_ProfileFragmentMoj<ProfileFragmentView>(),
    ProfileFragmentView,
    AppBarLayout.OnOffsetChangedListener,
    ScreenCallback,
    ParentFeedCallback,
    MediaCallback,
    VideoPlayerListener,
    BadgeAdapter.OnBadgeClickListener,
    ProfileActionListener,
    PlaylistSectionListener,
    EventCallback,
    ToolTipActionListener,
    ReferralEntryBottomSheet.Listener,
    FollowPromptBottomSheet.Listener,
    IntentResultCallback, SubscriptionBellIconBottomSheetFragment.NotifyTypeListener, InteractionListener {


    private var binding: BottomStripHolder? = null

    private var onDismissCallback: (() -> Unit)? = null

    private var lastSource: String? = null

    private var binding2 : UserProfileBinding? = null
    private var isFlagged : Boolean = false
    @Inject
    lateinit var lazyRepository: Lazy<NavigationUtils>

    private val activityResultLauncher: ActivityResultLauncher<Intent>

    private val layoutId: Int

    override fun getLayoutResId(): Int = layoutId
    override fun clearPresenter() {
        // Dropping the callback stops it from being invoked after the presenter is cleared.
        onDismissCallback = null
    }

    /**
     * Returns null until binding has been assigned.
     */
    override fun getRootContainer(): ViewGroup?  = binding?.container

    override fun getStatusBarColor(): Int? = moj.dwelltime.R.color.black


    companion object {
        @JvmField
        var defaultCount = 2

        fun newArguments(
            fetchType: Int,
            identifier: String,
            referrerStr: String,
            isActivity: Boolean = false,
            infoDbOnly: Boolean = false,
            isSelfProfile: Boolean = false,
            referrerPostId: String? = null,
            profileOpenReferrer: String? = null,
            referrer: SourceReferrer = SourceReferrer(),
            preOpenSuggestion: Boolean = false
        ): Bundle = Bundle().apply {
            // Each key must match the one used when these arguments are read. Null optional
            // strings are stored as null values.
            putInt("FETCH_TYPE", fetchType)
            putString("IDENTIFIER", identifier)
            putString("REFERRER", referrerStr)
            putString("PROFILE_OPEN_REFERRER", profileOpenReferrer)
            putBoolean("IS_ACTIVITY", isActivity)
            putBoolean("ARG_INFO_DB_ONLY", infoDbOnly)
            putBoolean("ARG_IS_SELF_PROFILE", isSelfProfile)
            putString("ARG_REFERRER_POST_ID", referrerPostId)
            putBoolean("ARG_PRE_OPEN_SUGGESTION", preOpenSuggestion)
            BundleExtras.putSourceReferrer(this, referrer)
        }
    }



    override fun onUserAction(
        userId: String,
        lastItemId: String?
    ) {

    }

    override fun onPageScrolled(position: Int) {
        // Do Nothing!
    }


    override fun onCommentAdded(navigationData: LoginNavigationData?) {
        showStatus(navigationData)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffSet: Int) {
        // The offset is forwarded only when the host activity is a ProfileActivityMoj. Any other
        // host ignores it.
        getActivityContext { (it as? ProfileActivityMoj)?.handleAppBarOffset(verticalOffSet) }
    }

    override fun setSubscribed(isFollow: Boolean) {
        // Runs in this fragment's lifecycle scope, so autoExpandSuggestions may suspend.
        Lifecycles.scopeOf(this).launchJob { autoExpandSuggestions(isFollow) }
    }

    override fun onCleared() {

    }

    override fun showStoryCreationTooltip() {
        // After a short delay, attaches the story upload tooltip next to the profile's anchor view.
        LifecycleScopes.forFragment(this).launchTask {
            delay(1000L)
            // binding2 is read after the delay and kept in a local, so the null check and the
            // dismiss lambda use the same layout. If the view is gone by then, no tooltip is
            // shown.
            val profileBinding = binding2
            if (profileBinding != null) {
                val tooltipView = ComposeView(requireContext())
                val tooltipText = getString(`in`.calvirio.video.lite.R.string.upload_story_from_here)
                // The trailing lambda removes the tooltip from the layout it was added to.
                showTooltip(
                    tooltipView,
                    tooltipText,
                    TooltipPosition.Below,
                    5000L,
                    Color.c,
                    TextStyle(fontSize = 13.sp, fontWeight = FontWeight.o, fontFamily = appFontFamily),
                    Color.g
                ) { profileBinding.rootLayout.removeView(tooltipView) }
                // The id must be set before the view is added and constrained, because
                // ConstraintSet matches views by id and a view without one cannot be connected.
                tooltipView.id = View.generateViewId()
                profileBinding.rootLayout.addView(
                    tooltipView,
                    ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
                // The set is cloned after addView so it already holds the new tooltip. Cloning
                // earlier would leave the tooltip out when applyTo runs.
                val constraintSet = ConstraintSet()
                constraintSet.clone(profileBinding.rootLayout)
                // The negative 14dp margin pulls the tooltip up so it overlaps the bottom edge of
                // the anchor.
                constraintSet.connect(
                    tooltipView.id,
                    ConstraintSet.TOP,
                    profileBinding.tooltipAnchor.id,
                    ConstraintSet.BOTTOM,
                    -dpToPx(14, requireContext())
                )
                // The negative 20dp margin shifts the tooltip back so it starts 20dp before the
                // anchor's end edge.
                constraintSet.connect(
                    tooltipView.id,
                    ConstraintSet.START,
                    profileBinding.tooltipAnchor.id,
                    ConstraintSet.END,
                    -dpToPx(20, requireContext())
                )
                constraintSet.applyTo(profileBinding.rootLayout)
            }
        }
    }

    override fun hideComposeView() {
        // Does nothing when binding2 is null.
        binding2?.composeView?.gone()
    }

    override fun onReferralSubmitted(referrer: String, referralId: String?) {
        getPresenter().submitReferral(referrer, referralId)
    }

}
