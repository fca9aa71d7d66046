package `in`.calvirio.sharechat.home.profilemoj

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import app.premium.RenewSubscriptionBannerInfo
import app.ui.callbacks.MediaCallback
import com.google.android.material.appbar.AppBarLayout
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import intentcallback.ShareEntryPointListener
import app.ui.binding2.TwoRowLayoutBinding
import app.ui.binding2.UserProfileBinding
import eo0.OnClosetStatusUpdate
import bellicon.data.NotificationType
import app.model.LoginResponse
import app.model.PageTypeDetail
import app.model.UserState
import `in`.calvirio.androidcommon.theme.mojapptheme.mojFontFamily
import `in`.calvirio.compose_ui.common.TooltipPlacement
import `in`.calvirio.compose_ui.utils.showTooltip
import `in`.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity
import `in`.calvirio.sharechat.home.profilemoj.banners.presentation.ui.MojPremiumExtendSubscriptionBottomSheet
import `in`.calvirio.sharechat.home.profilemoj.subscriptionBellIcon.SubscriptionBellIconBottomSheetFragment
import `in`.calvirio.sharechat.policy.PolicyConsentViewModel
import `in`.calvirio.sharechat.videoplayer.ReferralEntryBottomSheet
import javax.inject.Inject
import app.profile.social.BottomSheetCallback
import kotlinx.coroutines.delay
import mo0.ProfileScreenTracker
import moj.feature.share.ui.ShareFragment
import app.mojvideoplayer.coroutines.BottomSheetHandler
import app.ui.dialog.MojAlertDialog
import app.videoplayer.coroutines.VideoPlayerListener
import app.profile.privacy.BlockActionEvent
import rr1.ShareBottomSheetListener
import sharechat.library.cvo.UserEntity
import sharechat.library.cvo.experiments.PlaylistVariant
import sn0.ApplyTagListener
import app.profile.coroutines.ProfileActionListener
import app.profile.coroutines.ToolTipActionListener
import app.share.actions.ShareConfig
import app.profile.ring.gone
import app.profile.ring.setVisible
import app.profile.ring.show
import app.profile.ring.updateVisibility
import app.util7.launchContextSafeOnResume
import app.util7.safeLifecycleScope
import ui.presenter.BasePresenter
import app.favouritelist.BellIconListener
import navigation2.NavigationUtil
import navigation2.Navigator

@AndroidEntryPoint
class ProfileFragmentMoj :
    Hilt_ProfileFragmentMoj<ProfileFragmentView>(),
    ProfileFragmentView, AppBarLayout.OnOffsetChangedListener,
    ApplyTagListener, OnClosetStatusUpdate,
    MediaCallback, VideoPlayerListener, ProfileReportFragment.Handler, ProfileActionListener,
    BellIconListener,
    ShareBottomSheetListener,
    ToolTipActionListener,
    ReferralEntryBottomSheet.Listener,
    FollowPromptBottomSheet.Listener,
    ShareEntryPointListener,
    SubscriptionBellIconBottomSheetFragment.NotifyTypeListener,
    BottomSheetCallback {

    @Inject
    lateinit var presenter: ProfileMojView

    /**
     * Navigator and NavigationUtil are created on the first get() of the dagger Lazy, not at
     * injection. That same instance is returned afterwards.
     */
    @Inject
    lateinit var navigatorLazy: Lazy<Navigator>

    @Inject
    lateinit var navigationUtilLazy: Lazy<NavigationUtil>

    private var lastSource: String? = null

    private var bottomSheetHandler: BottomSheetHandler? = null

    private var onDismissCallback: (() -> Unit)? = null

    /**
     * Every access goes through ?., so calls that arrive without a binding are silent no-ops.
     */
    private var binding2: UserProfileBinding? = null

    private var headerBinding: TwoRowLayoutBinding? = null

    private var profileUserId: String? = null

    var isFollowing = false

    private var isBottomSheetShowing: Boolean = false

    /**
     * The tracker is created on first use, normally the first screen view.
     */
    val analyticsTracker: ProfileScreenTracker by lazy { ProfileScreenTracker() }

    private val policyConsentViewModel by viewModels<PolicyConsentViewModel>()

    override val referrerSource: String by lazy { "othersProfile" }

    companion object {
        @JvmField
        var CREATOR_OFFSCREEN_LIMIT: Int = 2
    }

    fun getPolicyConsentViewModel(): PolicyConsentViewModel = policyConsentViewModel

    override fun getBasePresenter(): BasePresenter = presenter

    override fun trackScreenView() {
        analyticsTracker.logScreenView()
    }

    override fun getFeedSourceName(): String = "profileFeed"

    override fun getProfileUserId(): String? = profileUserId

    override fun getOnDismissCallback(): (() -> Unit)? = onDismissCallback

    override fun showPlaybackState(renewBannerInfo: RenewSubscriptionBannerInfo) {
        // The sheet is shown through launchContextSafeOnResume rather than directly, so it is tied
        // to that helper's lifecycle handling.
        launchContextSafeOnResume { _, _, _ ->
            MojPremiumExtendSubscriptionBottomSheet.show(
                childFragmentManager,
                renewBannerInfo,
                PageTypeDetail(referrer = "othersProfile"),
            )
        }
    }

    override fun onReportSubmitted(id: String?, idFrom: String?, description: String?) {
    }

    override fun hideNudge() {
        // The screen is finished only when hosted by FragmentLauncherActivity. In any other host
        // this call does nothing.
        if (activity is FragmentLauncherActivity) {
            finishScreen()
        }
    }

    override fun popFragment() {
        finishScreen()
    }

    override fun showLoadingMore() {
        // With no bottomSheetHandler attached this does nothing.
        bottomSheetHandler?.setExpanded(false)
    }

    override fun setAdsVisible(isVisible: Boolean) {
        // The update is posted to the main looper, so callers on any thread can use this. Even on
        // the main thread it runs after the current message, not inline.
        Handler(Looper.getMainLooper()).post { updateAdsVisibility(isVisible) }
    }

    override fun showLoader() {
    }

    override fun showActionIcon() {
        binding2?.actionIcon?.show()
    }

    override fun setFollowing(following: Boolean) {
        isBottomSheetShowing = following
    }

    override fun onFollowStateChanged(position: Int, isFollowed: Boolean, userId: String, source: String?) {
    }

    override fun onUserItemClicked(position: Int, userId: String) {
    }

    override fun onNavigationRequested() {
        getNavigator().navigate()
    }

    override fun hideComposeContainer() {
        binding2?.composeContainer?.setVisible(false)
    }

    override fun hideHeaderContainer() {
        headerBinding?.headerContainer?.gone()
    }

    override fun onItemUpdated(
        itemPosition: Int,
        decorType: Int,
        itemType: String?,
        itemId: String?,
        postId: String?,
        userId: String?,
    ) {
    }

    override fun onLoginSuccess(loginResponse: LoginResponse) {
    }

    override fun onVisibilityChanged(state: Int, visible: Boolean) {
    }

    override fun handle(state: UserState?) {
        launchContextSafeOnResume { _, _, _ ->
            handleUserState(state)
        }
    }

    override fun showCover(userId: String) {
        launchContextSafeOnResume { _, _, _ ->
            // The follow option is offered only on another user's profile that is not yet followed.
            val isFollower = !presenter.isSelfProfile() && isFollowing
            ShareFragment.show(
                childFragmentManager,
                ShareConfig.PageType.PROFILE,
                userId,
                isFollower = isFollower,
            )
            // The share is tracked only when the deferred block runs, right after the sheet is
            // requested.
            presenter.trackProfileShare()
        }
    }

    override fun showUnblockAndFollowDialog(entity: UserEntity) {
        launchContextSafeOnResume { _, context, _ ->
            presenter.trackBlockAction(BlockActionEvent(entity.userId, "shown", screenReferrer))
            val builder = MojAlertDialog.Builder(context)
            builder.setType(MojAlertDialog.Type.WARNING)
            builder.title = getString(`in`.calvirio.sharechat.R.string.unblock_and_follow_title)
            builder.description = getString(`in`.calvirio.video.lite.R.string.unblock_dialog_desc)
            builder.positiveText = getString(`in`.calvirio.sharechat.R.string.okay)
            builder.negativeText = getString(`in`.calvirio.video.lite.R.string.livestream_cancel)
            // Both buttons act on the same entity captured when the dialog was requested.
            builder.onPositiveClick = { onUnblockAndFollowConfirmed(entity) }
            builder.onNegativeClick = { onUnblockAndFollowCancelled(entity) }
            MojAlertDialog(builder).show()
        }
    }

    override fun onUserPrivacyStateChanged(enabled: Boolean) {
    }

    override fun openChat(participantId: String) {
        launchContextSafeOnResume { _, context, _ ->
            startChat(context, participantId)
        }
    }

    override fun showFollowers(userEntity: UserEntity?) {
        launchContextSafeOnResume { _, _, _ ->
            updateHeader(userEntity)
        }
    }

    override fun hideLiveIndicator() {
        safeLifecycleScope().d {
            // binding2 is read only after the 300 ms wait. If the view is torn down during the
            // wait, no tooltip is added.
            delay(300L)
            binding2?.let { binding ->
                val view = ComposeView(requireContext())
                val message = getString(moj.core.ui.R.string.vg_tooltip_msg_profile)
                view.showTooltip(
                    message,
                    TooltipPlacement.Top,
                    2000L,
                    Color.c,
                    TextStyle(
                        fontSize = 13.sp,
                        fontWeight = FontWeight.o,
                        fontFamily = mojFontFamily,
                    ),
                    Color.g,
                ) {
                    // The tooltip's completion callback removes its host view, so repeated calls
                    // do not leave stale ComposeViews in the root layout.
                    binding.rootLayout.removeView(view)
                }
                // ConstraintSet addresses views by id, so the new view needs a unique id before it
                // is added and connected. Without one, the connections below could not target it.
                view.id = View.generateViewId()
                binding.rootLayout.addView(
                    view,
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ),
                )
                // Place the tooltip above the anchor, aligned to its end.
                ConstraintSet().apply {
                    // Cloning after addView makes the set include the tooltip view. Cloning
                    // earlier would leave it out, and applyTo would not place it.
                    clone(binding.rootLayout)
                    connect(view.id, ConstraintSet.BOTTOM, binding.virtualGiftAnchor.id, ConstraintSet.TOP)
                    connect(view.id, ConstraintSet.END, binding.virtualGiftAnchor.id, ConstraintSet.END)
                    applyTo(binding.rootLayout)
                }
            }
        }
    }

    override fun showPlaylistVariant(isShowToolTipText: Boolean, variant: PlaylistVariant?) {
        launchContextSafeOnResume { _, _, _ ->
            showPlaylistTooltip(variant, isShowToolTipText)
        }
    }

    override fun showTags(desc: String?, type: String?, bellIconTypes: List<NotificationType>?) {
        launchContextSafeOnResume { _, _, _ ->
            childFragmentManager.let { fm ->
                SubscriptionBellIconBottomSheetFragment().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList("notificationTypes", bellIconTypes as ArrayList<NotificationType>?)
                        putString("header", desc)
                        putString("bottomText", type)
                    }
                }.showSheet(fm, "SubscriptionBellIconBottomSheetFragment")
            }
        }
    }

    override fun updateHeaderLayout(isVisible: Boolean, animate: Boolean, immediate: Boolean) {
        binding2?.headerLayout?.updateVisibility(isVisible, animate, immediate)
    }
}
