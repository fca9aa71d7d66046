package `in`.calvirio.sharechat.home.profilemoj

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.a1_2
import androidx.recyclerview.widget.RecyclerView
import app.animation.ClickDispatcher
import app.ui.binding2.BottomStripHolder
import app.ui.binding2.DoubleRecyclerBinding
import app.ui.binding2.LinearContainerBinding
import app.ui.binding2.ProfileHeaderBinding
import app.ui.binding2.RootOnlyBinding
import app.ui.binding2.StripBinding
import app.ui.binding2.UserProfileBinding
import callbacks.ProfileScreenCallback
import app.clicks.DispatchingClickListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import coroutines.CoroutineLauncher
import dagger.Lazy
import dispatchers.DispatcherProvider
import display.DisplayUtils
import extensions.FragmentActions
import extensions.ViewVisibility
import headerclicks.ProfileHeaderClickListener
import inflation.NudgeInflateListener
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.common.views.CustomImageView
import `in`.calvirio.sharechat.common.views.CustomSwipeToRefresh
import `in`.calvirio.sharechat.common.views.CustomViewPager
import `in`.calvirio.sharechat.home.profilemoj.banners.presentation.viewmodel.LiveStreamScheduleViewModel
import `in`.calvirio.sharechat.home.profilemoj.subscriptionBellIcon.SubscriptionBellIconBottomSheetFragment
import `in`.calvirio.sharechat.videoplayer.ReferralEntryBottomSheet
import javax.inject.Inject
import lifecycleutils.LifecycleUtils
import app.ui.callbacks.MediaCallback
import moj.core.ui.custom.customText.CustomTextView
import nudge.NudgeListener
import app.videoplayer.coroutines.VideoPlayerListener
import app.favouritelist.PlaylistSectionListener
import profileactions.InviteSlotJoinSource
import profileactions.MutableBooleanState
import app.profile.coroutines.ProfileActionListener
import app.profile.coroutines.ProfileEditClickLambda
import app.profile.coroutines.ProfileFlagToggler
import app.profile.coroutines.ProfileFlagUpdater
import app.profile.coroutines.ProfileInitCoroutine
import app.profile.coroutines.ProfileOwnerType
import app.profile.coroutines.ProfileViewClickLambda
import app.profile.coroutines.ProfileViewClickLambda2
import app.profile.coroutines.ProfileViewsHideLambda
import app.profile.coroutines.ReferralNavigationCoroutine
import app.profile.coroutines.ShowLoginFragmentAction
import app.profile.coroutines.ToolTipActionListener
import app.profile.coroutines.ViewStubBinder
import profileanalytics.ProfileAnalyticsManager
import navigation2.ActivityLauncher
import navigation2.AnalyticsNavigator
import navigation2.NavigationUtils
import profiletabs.TabRefreshListener
import prompts.NotificationPromptListener
import refresh.ProfileRefreshListener
import intentcallback.IntentResultCallback
import sharechat.library.cvo.UserEntity
import app.creation.compose.ViewStubInflateListener
import tabs.ProfileTabListener
import viewext.ViewUtils
import viewlookup.ViewLookup

/**
 * Profile screen fragment. onViewCreated binds the root layout into a BottomStripHolder, inflates
 * the header stubs, reads the arguments, wires the listeners and then starts the init coroutine.
 * Most later steps skip quietly when the bindings they need are null.
 */
class ProfileFragmentMoj : Hilt_ProfileFragmentMoj<ProfileFragmentView>(), ProfileFragmentView,
    AppBarLayout.OnOffsetChangedListener,
    MediaCallback,
    VideoPlayerListener,
    ProfileScreenCallback,
    ProfileTabListener,
    BadgeAdapter.OnBadgeClickListener,
    ProfileActionListener,
    PlaylistSectionListener,
    NudgeListener,
    ToolTipActionListener,
    ReferralEntryBottomSheet.Listener,
    FollowPromptBottomSheet.Listener,
    IntentResultCallback,
    SubscriptionBellIconBottomSheetFragment.NotifyTypeListener,
    NotificationPromptListener {

    companion object {
        @JvmField
        var defaultCount = 2
    }

    @JvmField
    var binding: BottomStripHolder? = null

    @JvmField
    var tabRefreshListener: TabRefreshListener? = null

    @JvmField
    var headerBinding2: ProfileHeaderBinding? = null

    @JvmField
    var binding2: UserProfileBinding? = null

    @JvmField
    var bcpStatusBinding: RootOnlyBinding? = null

    @JvmField
    var isSelfProfile = false

    @Inject
    lateinit var lazyAnalyticsManager: Lazy<ActivityLauncher>

    @JvmField
    val galtaNoNavigatorLazy: kotlin.Lazy<AnalyticsNavigator>

    @JvmField
    val cheersNavigatorLazy: kotlin.Lazy<NavigationUtils>

    @JvmField
    var hasCheckedPolicy = false

    @JvmField
    val liveStreamScheduleViewModel: a1_2<LiveStreamScheduleViewModel>

    /**
     * Binding happens only for a non-null view. The presenter is attached and the arguments are
     * read either way.
     */
    override fun onViewCreated(view: View?) {
        if (view != null) {
            // Bind the root layout; a missing required child yields its id, which is then reported
            val missingId: Int? = run bind@{
                val adsContainer = ViewLookup.findViewById(R.id.ads_container, view) as FrameLayout?
                    ?: return@bind R.id.ads_container
                val appBar = ViewLookup.findViewById(R.id.app_bar, view) as AppBarLayout?
                    ?: return@bind R.id.app_bar
                val bottomDivider = ViewLookup.findViewById(R.id.bottomDivider, view)
                    ?: return@bind R.id.bottomDivider
                val bottomStripView = ViewLookup.findViewById(R.id.bottomStripView, view)
                    ?: return@bind R.id.bottomStripView
                // Children of the bottom strip are reported against the strip's own resources
                var stripMissingId = R.id.barrier
                // stripMissingId is moved forward before each lookup. When this block returns
                // null, it still holds the id of the child that was missing. The barrier must
                // exist but is not kept in the binding.
                val stripBinding: StripBinding? = run strip@{
                    ViewLookup.findViewById(R.id.barrier, bottomStripView) as Barrier? ?: return@strip null
                    stripMissingId = R.id.stripArrow
                    val stripArrow = ViewLookup.findViewById(R.id.stripArrow, bottomStripView) as ImageView?
                        ?: return@strip null
                    stripMissingId = R.id.stripButton
                    val stripButton = ViewLookup.findViewById(R.id.stripButton, bottomStripView) as TextView?
                        ?: return@strip null
                    stripMissingId = R.id.stripIcon
                    val stripIcon = ViewLookup.findViewById(R.id.stripIcon, bottomStripView) as CustomImageView?
                        ?: return@strip null
                    stripMissingId = R.id.stripText
                    val stripText = ViewLookup.findViewById(R.id.stripText, bottomStripView) as CustomTextView?
                        ?: return@strip null
                    // The strip root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    StripBinding(bottomStripView as ConstraintLayout, stripArrow, stripButton, stripIcon, stripText)
                }
                // Strip children are reported with a throw here, not through the bind label,
                // because their names come from the strip's resources.
                if (stripBinding == null) {
                    val resourceName = bottomStripView.resources.getResourceName(stripMissingId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                // The coordinator only has to be present; it is not kept in the holder.
                ViewLookup.findViewById(R.id.cl_root_view, view) as CoordinatorLayout?
                    ?: return@bind R.id.cl_root_view
                val collapsingToolbar = ViewLookup.findViewById(R.id.collapsing_toolbar, view) as CollapsingToolbarLayout?
                    ?: return@bind R.id.collapsing_toolbar
                val creatorToolsNudge = ViewLookup.findViewById(R.id.creator_tools_nudge, view) as ViewStub?
                    ?: return@bind R.id.creator_tools_nudge
                // The fragment root must be a LinearLayoutCompat. It fills two slots of the
                // holder.
                val rootLayout = view as LinearLayoutCompat
                val headerContainer = ViewLookup.findViewById(R.id.headerContainer, view) as LinearLayout?
                    ?: return@bind R.id.headerContainer
                val badgeTooltipNotch = ViewLookup.findViewById(R.id.iv_badge_tooltip_notch, view) as AppCompatImageView?
                    ?: return@bind R.id.iv_badge_tooltip_notch
                val profileHeaderStub = ViewLookup.findViewById(R.id.layoutProfileHeaderNewUi, view) as ViewStub?
                    ?: return@bind R.id.layoutProfileHeaderNewUi
                val profileToolbarStub = ViewLookup.findViewById(R.id.layoutProfileToolbarNewUi, view) as ViewStub?
                    ?: return@bind R.id.layoutProfileToolbarNewUi
                val loginContainer = ViewLookup.findViewById(R.id.login_fl, view) as FrameLayout?
                    ?: return@bind R.id.login_fl
                val playlistView = ViewLookup.findViewById(R.id.playlistInsideTab, view)
                    ?: return@bind R.id.playlistInsideTab
                val playlistRecycler = playlistView as RecyclerView
                // The same RecyclerView fills both slots of this binding.
                val playlistBinding = DoubleRecyclerBinding(playlistRecycler, playlistRecycler)
                val streakNudge = ViewLookup.findViewById(R.id.streakNudge, view) as AppCompatTextView?
                    ?: return@bind R.id.streakNudge
                val swipeRefresh = ViewLookup.findViewById(R.id.swipeRefreshLayout, view) as CustomSwipeToRefresh?
                    ?: return@bind R.id.swipeRefreshLayout
                val tabsProfile = ViewLookup.findViewById(R.id.tabs_profile, view) as TabLayout?
                    ?: return@bind R.id.tabs_profile
                val toolbar = ViewLookup.findViewById(R.id.toolbar, view) as Toolbar?
                    ?: return@bind R.id.toolbar
                val tooltipView = ViewLookup.findViewById(R.id.tooltip_no_post, view)
                    ?: return@bind R.id.tooltip_no_post
                val tooltipRoot = tooltipView as LinearLayoutCompat
                // Children of the tooltip are reported against the tooltip's own resources
                val tooltipMissingId = when {
                    ViewLookup.findViewById(R.id.tv_tooltip_desc, tooltipView) as AppCompatTextView? == null ->
                        R.id.tv_tooltip_desc
                    ViewLookup.findViewById(R.id.tv_tooltip_title, tooltipView) as AppCompatTextView? == null ->
                        R.id.tv_tooltip_title
                    else -> null
                }
                if (tooltipMissingId != null) {
                    val resourceName = tooltipView.resources.getResourceName(tooltipMissingId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                val tooltipBinding = LinearContainerBinding(tooltipRoot)
                val topDivider = ViewLookup.findViewById(R.id.topDivider, view)
                    ?: return@bind R.id.topDivider
                val badgeTooltip = ViewLookup.findViewById(R.id.tv_badge_tooltip, view) as AppCompatTextView?
                    ?: return@bind R.id.tv_badge_tooltip
                val bellIconNudgeText =
                    ViewLookup.findViewById(R.id.tv_subscription_bell_icon_nudge_text, view) as AppCompatTextView?
                        ?: return@bind R.id.tv_subscription_bell_icon_nudge_text
                val profileTabsPager = ViewLookup.findViewById(R.id.vp_profile_tabs, view) as CustomViewPager?
                    ?: return@bind R.id.vp_profile_tabs
                val bcpStatusStub = ViewLookup.findViewById(R.id.vs_bcp_status_view, view) as ViewStub?
                    ?: return@bind R.id.vs_bcp_status_view
                // Arguments are positional and must match the BottomStripHolder constructor order.
                binding = BottomStripHolder(
                    rootLayout, adsContainer, appBar, bottomDivider,
                    stripBinding, collapsingToolbar, creatorToolsNudge, rootLayout, headerContainer,
                    badgeTooltipNotch, profileHeaderStub, profileToolbarStub, loginContainer, playlistBinding,
                    streakNudge, swipeRefresh, tabsProfile, toolbar, tooltipBinding,
                    topDivider, badgeTooltip, bellIconNudgeText, profileTabsPager, bcpStatusStub
                )
                // Null means every required view was found.
                null
            }
            if (missingId != null) {
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
        // The presenter is attached before the arguments are read and before setSelfProfile is
        // called.
        getPresenter().attachView(this)
        val holder = binding
        if (holder != null) {
            // The inflate listener is set before inflate() so that it sees this inflation.
            // inflate() runs only while headerBinding2 is still null. A ViewStub cannot be
            // inflated twice.
            holder.layoutProfileToolbarNewUi.setOnInflateListener(ViewStubBinder(this, 0))
            if (headerBinding2 == null) {
                holder.layoutProfileToolbarNewUi.inflate()
            }
            // This follows the same order as the toolbar stub, guarded by binding2.
            holder.layoutProfileHeaderNewUi.setOnInflateListener(ViewStubInflateListener(this, 1))
            if (binding2 == null) {
                holder.layoutProfileHeaderNewUi.inflate()
            }
        }
        val arguments = arguments
        if (arguments != null) {
            // A missing flag counts as another user's profile.
            isSelfProfile = arguments.getBoolean("ARG_IS_SELF_PROFILE", false)
            // hasCheckedPolicy is the inverse of ARG_INFO_DB_ONLY and changes only when that key
            // is present. Without the key it keeps its current value, which is false on a new
            // instance.
            if (arguments.containsKey("ARG_INFO_DB_ONLY")) {
                hasCheckedPolicy = !arguments.getBoolean("ARG_INFO_DB_ONLY")
            }
        }
        getPresenter().setSelfProfile(isSelfProfile)
        // The cache is cleared only when viewing another user's profile.
        if (!isSelfProfile) {
            clearCache()
        }
        val holder1 = binding
        if (holder1 != null) {
            val activity = activity
            // The action bar is set only when the host is an AppCompatActivity; otherwise this
            // step is skipped.
            val appCompatActivity = if (activity is AppCompatActivity) activity else null
            appCompatActivity?.setSupportActionBar(holder1.toolbar)
            // Refresh starts off and disabled, and the callback is told false at once. The view
            // and callback are assigned again further down, so ProfileFlagUpdater is used only for
            // the invoke(false) call here.
            getAnalyticsManager().swipeRefreshView = holder1.swipeRefreshLayout
            getAnalyticsManager().swiperefreshEnableCallback = ProfileFlagUpdater(this)
            holder1.swipeRefreshLayout.setOnRefreshListener(ProfileRefreshListener(this, 1))
            val analyticsManager = getAnalyticsManager()
            analyticsManager.swipeRefreshView?.isRefreshing = false
            analyticsManager.swipeRefreshView?.isEnabled = false
            analyticsManager.swiperefreshEnableCallback?.invoke(false)
        }
        // The count, follow and profile-action clicks are wired only when binding2 is non-null at
        // this point.
        val userProfileBinding = binding2
        if (userProfileBinding != null) {
            ViewUtils.setOnViewClick(userProfileBinding.tvFollowingCount, ProfileViewClickLambda(this))
            ViewUtils.setOnViewClick(userProfileBinding.tvFollowing, ProfileViewClickLambda2(this))
            ViewUtils.setOnViewClick(userProfileBinding.tvFollowerCount, MutableBooleanState(this))
            ViewUtils.setOnViewClick(userProfileBinding.tvFollowers, ProfileViewsHideLambda(this))
            ViewUtils.setOnViewClick(userProfileBinding.btnProfileAction, ProfileEditClickLambda(this))
            userProfileBinding.profileImageView.setOnClickListener(
                DispatchingClickListener(this, 8, userProfileBinding)
            )
            userProfileBinding.tvProfileInfo.setOnClickListener(ClickDispatcher(userProfileBinding, 15))
            val headerBinding = headerBinding2
            // Header icons are wired only when both binding2 and headerBinding2 are set.
            if (headerBinding != null) {
                headerBinding.menuIcon.setOnClickListener(com.facebook.internal.m0_2(this, 15))
                headerBinding.shareIcon.setOnClickListener(ProfileHeaderClickListener(this, 15))
                headerBinding.actionIcon.setOnClickListener(InviteSlotJoinSource(2, this))
                ViewUtils.setOnViewClick(headerBinding.tvFollowHeader, FollowHeaderClickAction(this))
            }
        }
        // This runs only when ARG_INFO_DB_ONLY was passed as false.
        if (hasCheckedPolicy) {
            readProfileArguments()
        }
        val context = requireContext()
        // Scrim shows once the visible height drops below a 16:9 frame of the screen width
        val scrimTrigger = DisplayUtils.getScreenWidth(context) * 9.0f / 16.0f
        val holder2 = binding
        val collapsingToolbar = holder2?.collapsingToolbar
        // toInt truncates. A 1080 px width gives 1080 * 9 / 16 = 607.5, so the trigger is 607.
        collapsingToolbar?.setScrimVisibleHeightTrigger(scrimTrigger.toInt())
        val holder3 = binding
        if (holder3 != null) {
            val appBar = holder3.appBar
            // This fragment receives the app bar offset changes.
            appBar?.addOnOffsetChangedListener(this)
        }
        val analyticsManager = getAnalyticsManager()
        val holder4 = binding
        analyticsManager.swipeRefreshView = holder4?.swipeRefreshLayout
        // This replaces the ProfileFlagUpdater callback set earlier. It stays in place for the
        // rest of the view's life.
        getAnalyticsManager().swiperefreshEnableCallback = ProfileFlagToggler(this)
        // The coroutine is launched last, after the bindings and listeners are in place. It runs
        // in the view lifecycle scope on the background dispatcher, so it ends with the view.
        CoroutineLauncher.launch(
            LifecycleUtils.getViewLifecycleScope(this),
            DispatcherProvider.getBackground(),
            null,
            ProfileInitCoroutine(this, null),
            2
        )
    }

    /**
     * The first call with visible = true inflates the creator_tools_nudge stub. Hiding before that
     * stub exists does nothing. Once the status binding exists, calls only toggle its root's
     * visibility.
     */
    override fun setHeaderVisible(visible: Boolean) {
        val statusBinding = bcpStatusBinding
        if (statusBinding == null && visible) {
            val holder = binding
            if (holder != null) {
                val creatorToolsNudge = holder.creatorToolsNudge
                // The listener is set before inflate() so that it sees this inflation.
                creatorToolsNudge?.setOnInflateListener(NudgeInflateListener(this, 1))
            }
            val holder1 = binding
            if (holder1 != null) {
                val creatorToolsNudge = holder1.creatorToolsNudge
                creatorToolsNudge?.inflate()
            }
            // The field is read again after inflate(). The click handler is attached only if the
            // field is non-null by then.
            val inflatedBinding = bcpStatusBinding
            if (inflatedBinding != null) {
                val root = inflatedBinding.root
                if (root != null) {
                    ViewUtils.setOnViewClick(root) {
                        // The binding is looked up when the click happens, not captured here, so
                        // the handler acts on whatever is bound at that time.
                        val currentBinding = this.bcpStatusBinding
                        if (currentBinding != null) {
                            val currentRoot = currentBinding.root
                            if (currentRoot != null) {
                                ViewUtils.hideView(currentRoot)
                            }
                        }
                    }
                }
            }
        } else if (statusBinding != null) {
            val root = statusBinding.root
            if (root != null) {
                ViewVisibility.setVisible(root, visible)
            }
        }
    }

    override fun showProfilePreview(entity: UserEntity) {
        val ownerType = ProfileOwnerType.SELF
        FragmentActions.runWithActivityContext(this, ShowLoginFragmentAction(this))
    }

    /**
     * The coroutine is tied to this fragment's lifecycle.
     */
    override fun onNudgeDismissed(referrerStr: String, enabled: Boolean) {
        LifecycleUtils.launchInLifecycle(this, ReferralNavigationCoroutine(enabled, this, referrerStr, null))
    }

    /**
     * The value is read through the liveStreamScheduleViewModel holder on every call.
     */
    fun getLiveStreamScheduleViewModel(): LiveStreamScheduleViewModel {
        return liveStreamScheduleViewModel.value
    }

    override fun showStoryRing() {
        val headerBinding = headerBinding2
        if (headerBinding != null) {
            val storyRingIcon = headerBinding.storyRingIcon
            if (storyRingIcon != null) {
                ViewUtils.hideView(storyRingIcon)
            }
        }
    }

    override fun refreshTabs() {
        val listener = tabRefreshListener
        // Nothing happens when no listener is registered.
        listener?.onRefreshRequested(true)
    }

    fun getProfileHeaderViewModel(): AnalyticsNavigator {
        // kotlin.Lazy creates the value on first access and returns the same instance after that.
        return galtaNoNavigatorLazy.value
    }

    override fun openLink(userId: String, source: String?, referrer: String?) {
        // The coroutine is tied to this fragment's lifecycle.
        LifecycleUtils.launchInLifecycle(this, OpenLinkAction(userId, source, referrer, this, null))
    }

    fun getProfileTabsViewModel(): NavigationUtils {
        // The value is created on first access and reused after that.
        return cheersNavigatorLazy.value
    }
}
