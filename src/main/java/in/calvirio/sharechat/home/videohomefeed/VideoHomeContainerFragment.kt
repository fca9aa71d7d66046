/*
 * Hosts the home video feeds, a following feed and a for-you feed, along with the controls drawn
 * over them: the feed tab bar, the top menu and chat or explore icon, the data saver toggle and
 * nudge, streak progress with its fire animation, follow-profile circles and screen-time tracking.
 * VideoHomePresenter drives it through the VideoHomeView callbacks once takeView runs in
 * onViewCreated. SharedHomeViewModel, which is shared with the activity, pushes dots,
 * connectivity, tab selection and animation flags. Many of the controls live in ViewStubs that are
 * inflated on first need, and their nullable bindings are dropped in onDestroyView. Feeds are held
 * either by an inflated CustomViewPager with a VideoFeedListAdapter or by a ProfilePagerAdapter,
 * and every feed lookup branches on useViewPager.
 */
package `in`.calvirio.sharechat.home.videohomefeed

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import apputils.AppUtils
import app.ui.callbacks.PageSelectListener
import dagger.hilt.android.AndroidEntryPoint
import databinding.DataSaverNudgeBinding
import databinding.FragmentVideoHomeContainerBinding
import databinding.LayoutChatIconBinding
import app.ui.binding2.StreakProgressBinding
import databinding.TopMenuItemBinding
import experiments.NudgeCirclesExperiment
import feedhelper.VideoFeedHelper
import gamification.GamificationAnimState
import gamification.GamificationManager
import home.HomeListener
import imageloader.loadImage
import app.device2.ImageTransformation
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity
import `in`.calvirio.sharechat.common.views.CustomViewPager
import `in`.calvirio.sharechat.home.videohomefeed.videocontainer.VideoProfileContainerFragment
import `in`.calvirio.sharechat.streak.StreakHomeBottomSheet
import `in`.calvirio.sharechat.streak.TrophyInfoBottomSheet
import `in`.calvirio.sharechat.videoplayer.VideoFeedType
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import logging.logException
import mvp.MvpPresenter
import nudge.NudgeCircleModel
import nudgeui.setNudgeContent
import app.home.videofeed.ProfilePagerAdapter
import scheduler.SchedulerProvider
import screen.ScreenNameProvider
import sharechat.library.cvo.experiments.DmOnForYouExp
import streak.CtaMeta
import swipe.SwipeDirection
import app.streak2.StreakConfig
import tracking.ScreenTracker
import app.model.SourceReferrer
import utils.convertDpToPixel
import utils.emptyBundle
import utils.launchContextSafeOnResume
import utils.putSourceReferrer
import utils.safeViewLifecycleScope
import utils.setMargins
import videofeed.VideoFeedListener
import videohome.VideoFeedListAdapter
import app.home.videofeed.VideoHomePresenter
import app.home.videofeed.VideoHomeView
import viewutils.click
import viewutils.dpToPx
import viewutils.hideView
import viewutils.isViewVisible
import viewutils.playLottie
import viewutils.showView
import viewutils.updateVisibility
import app.util2.ViewVisibilityUtil

/**
 * Hilt injects the fields below inside super.onAttach, so onAttach may only touch presenter after
 * that call has returned.
 */
@AndroidEntryPoint
class VideoHomeContainerFragment :
    Hilt_VideoHomeContainerFragment<VideoHomeView>(), VideoHomeView, ScreenNameProvider,
    StreakHomeBottomSheet.RewardClickListener, TrophyInfoBottomSheet.TrophyInfoListener, PageSelectListener {

    /**
     * Also returned as this fragment's screen name by getScreenName.
     */
    val TAG = "VideoHomeContainerFragment"

    @Inject
    lateinit var presenter: VideoHomePresenter

    @Inject
    lateinit var videoFeedHelper: VideoFeedHelper

    @Inject
    lateinit var appUtils: AppUtils

    @Inject
    lateinit var gamificationManager: GamificationManager

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * The JVM getter is renamed so that it does not clash with the public getSharedViewModel()
     * function. activityViewModels makes this the same instance that the activity and its other
     * fragments receive.
     */
    @get:JvmName("sharedViewModelByActivity")
    private val sharedViewModel: SharedHomeViewModel by activityViewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView. Every view access goes through a safe
     * call, so a call that arrives without a view does nothing.
     */
    var mBinding: FragmentVideoHomeContainerBinding? = null
    val binding get() = mBinding
    var stateRestorationStatus = false
    var shouldShowDataSaverIcon = false
    var shouldHideIcon = false
    /**
     * Only one of these two adapters is created per setUpFeeds call, depending on
     * showVideoFollowingFeedInViewPager.
     */
    var mViewPagerAdapter: ProfilePagerAdapter? = null
    var pagerAdapter: VideoFeedListAdapter? = null
    /**
     * Non-null once the streak stub has been inflated by setStreakViewVisibility. onResume and
     * setUpFeedTabs both test it to decide whether streak UI exists.
     */
    var streakBinding: StreakProgressBinding? = null
    /**
     * Set by onStreakConfigReceived. While it is non-null, becoming visible in setUserVisibleHint
     * replays the presenter's current animation state.
     */
    var streakConfig: StreakConfig? = null
    var activityListener: VideoFeedListener? = null
    var isDataSaverToggleVisible = false
    /**
     * Raised just before the toggle is changed from code, so that the checked-change listener
     * skips that one event instead of sending it to the presenter.
     */
    var dataSaverToggleChanged = false
    var dataSaverNudgeBinding: DataSaverNudgeBinding? = null
    var topMenuBinding: TopMenuItemBinding? = null
    var chatIconBinding: LayoutChatIconBinding? = null
    var cachedToggleState: Boolean? = null
    /**
     * Screen-time state. currentScreenName is the screen being timed. screenStartTime is the
     * elapsedRealtime at which that timing started, or null while paused or hidden. The pending
     * pair times the player visit that starts when the fragment becomes visible.
     */
    var currentScreenName : String? = null
    var screenStartTime : Long? = null
    var pendingScreenName : String? = null
    var pendingScreenStartTime : Long? = null

    /**
     * Set only when the feeds use the inflated view pager stub.
     */
    var viewPager: CustomViewPager? = null

    var parentListener: HomeListener? = null
    /**
     * Used once by onFollowingTabSelected as the source id and then cleared.
     */
    var pendingSourceId: String? = null

    /**
     * Passed to presenter.loadFollowingFeed and cleared in loadFollowingFeed.
     */
    var shouldRefreshFollowingFeed = false
    /**
     * When true, each tab selection shows the following-tab dot again, whichever tab was picked.
     */
    var showYellowDot = false
    var isTabSwitched = false

    /**
     * Decides which of the two adapters every feed lookup reads. It is set at the start of
     * setUpFeeds.
     */
    var useViewPager = true

    /**
     * Mirrors the last setUserVisibleHint value. onStreakStateChange drops new states while it is
     * false.
     */
    var isUserVisible = true

    fun getSharedViewModel(): SharedHomeViewModel = sharedViewModel

    var dmOnForYouExp = DmOnForYouExp()

    /**
     * Starts at INIT, which startTimer's collector ignores. A StateFlow does not re-emit a value
     * equal to its current one, so assigning the same state twice plays nothing new.
     */
    val gamificationAnimStateFlow = MutableStateFlow(GamificationAnimState.INIT)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both listeners come from safe casts and stay null when the host does not implement the
        // interface.
        parentListener = activity as? HomeListener
        // Falls back to VIDEO_FEED when the VIDEO_TYPE argument is missing or fromType returns
        // null for it.
        val videoType =
            VideoFeedType.fromType(arguments?.getString("VIDEO_TYPE")) ?: VideoFeedType.VIDEO_FEED
        presenter.attachPlayer(videoFeedType = videoType)
        activityListener = context as? VideoFeedListener
    }

    // Original visibility of the top-level views, captured the first time it is needed for the current view
    private var viewBindingsMapOwner: FragmentVideoHomeContainerBinding? = null
    /**
     * Snapshot of each tracked view's visibility, cached per binding instance. Comparing by
     * identity means a recreated view, which has a new binding, gets a fresh snapshot.
     */
    private var viewBindingsMapCache: Map<View, Int>? = null
    private val viewBindingsMap: Map<View, Int>? get() {
        // Returns null when there is no view, so hideViews and restoreViewsVisibility do nothing.
        val binding = mBinding ?: return null
        if (binding === viewBindingsMapOwner) return viewBindingsMapCache
        // Only stub bindings that already exist at snapshot time are tracked. The nulls are
        // removed by filterNotNull below, and a stub inflated later is not tracked until the view
        // is recreated.
        val viewStubBindingList = listOf<ViewGroup?>(
            topMenuBinding?.root,
            chatIconBinding?.root,
            dataSaverNudgeBinding?.root,
            streakBinding?.root,
            null,
            null,
            null,
        )
        val map: Map<View, Int> = try {
            val views = mutableListOf<View>(
                binding.flHomeContainer,
                binding.topView,
                binding.dataSaverToggle,
                binding.imvConfettiAnim,
                binding.llFollowProfiles,
                binding.tvNoInternet,
                binding.rgrpFeedType,
            )
            views.addAll(viewStubBindingList.filterNotNull())
            // Visibility is captured on first access for this binding, which is usually the first
            // hideViews call. For example, if topView is VISIBLE and tvNoInternet is GONE at that
            // moment, a later restore puts back exactly VISIBLE and GONE.
            ViewVisibilityUtil.getVisibilityMap(views)
        } catch (e: Throwable) {
            // On any failure the error is logged and an empty map is cached for this binding, so
            // hide and restore become no-ops until the view is recreated.
            binding.logException(e, true)
            emptyMap()
        }
        viewBindingsMapOwner = binding
        viewBindingsMapCache = map
        return map
    }

    // Hides every tracked view except the feed container
    override fun hideViews() {
        viewBindingsMap?.let { map ->
            val backupList = map.toMutableMap()
            backupList.remove(mBinding?.flHomeContainer as View?)
            backupList.toMap().forEach {
                it.key?.let { view -> view.hideView() }
            }
        }
    }

    override fun restoreViewsVisibility() {
        // Writes back the snapshot values, so any visibility change made between hideViews and
        // this call is overwritten.
        viewBindingsMap?.forEach {
            it.key.visibility = it.value
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentVideoHomeContainerBinding.inflate(inflater, container, false).run {
            mBinding = this
            root
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses the explore popup so that it does not outlive its anchor. Clearing it also
        // lets a later view show the tooltip again.
        exploreTooltip?.dismiss()
        exploreTooltip = null
        exploreEntry = null
        // Stub bindings belong to the old hierarchy. Nulling them makes the next view inflate its
        // stubs afresh.
        topMenuBinding = null
        chatIconBinding = null
        dataSaverNudgeBinding = null
        streakBinding = null
        mBinding = null
    }

    override fun providePresenter(): MvpPresenter<VideoHomeView> = presenter

    override fun onPause() {
        super.onPause()
        // Reports the interval that was running but keeps currentScreenName. trackScreenTime then
        // restarts the clock, which is why the next line sets it back to null so that nothing is
        // counted while paused.
        trackScreenTime(null)
        screenStartTime = null
        getSharedViewModel().setFeedVisible(false)
    }

    override fun onResume() {
        super.onResume()
        // Set start time only if we have a tracked screen (don't set when entering fresh)
        if (currentScreenName != null) {
            screenStartTime = SystemClock.elapsedRealtime()
        }
        getSharedViewModel().setFeedVisible(true)
        // Streak animations are only collected once the streak view has been inflated.
        if (streakBinding != null) {
            startTimer()
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun setDataSaverToolTipVisibility(dataSaverNudgeEnabled: Boolean, isDataSaverOn: Boolean) {
        // The body runs through launchContextSafeOnResume. runCatching swallows any exception
        // thrown inside, for example from inflating a stub that has already left its parent.
        launchContextSafeOnResume { _, _ ->
            runCatching {
                val nudgeBinding = dataSaverNudgeBinding
                // First call: hooks the inflate listener, which binds the nudge, fills its text
                // and applies the enabled flag, then inflates the stub. With enabled false, the
                // nudge is inflated and immediately hidden.
                if (nudgeBinding == null) {
                    mBinding?.dataSaverNudge?.setOnInflateListener { _, inflated ->
                        dataSaverNudgeBinding = DataSaverNudgeBinding.bind(inflated)
                        setDataSaverNudgeText(isDataSaverOn)
                        dataSaverNudgeBinding?.root?.isVisible = dataSaverNudgeEnabled
                    }
                    if (dataSaverNudgeBinding == null) {
                        mBinding?.dataSaverNudge?.inflate()
                    }
                    // Tapping either the nudge or its close icon only hides it. It is shown again
                    // by a later call with dataSaverNudgeEnabled true.
                    dataSaverNudgeBinding?.root?.click {
                        dataSaverNudgeBinding?.root?.hideView()
                    }
                    dataSaverNudgeBinding?.ivClose?.click {
                        dataSaverNudgeBinding?.root?.hideView()
                    }
                } else if (dataSaverNudgeEnabled) {
                    setDataSaverNudgeText(isDataSaverOn)
                    dataSaverNudgeBinding?.root?.showView()
                } else {
                    nudgeBinding.root.hideView()
                }
            }
        }
    }

    fun setDataSaverNudgeText(isToggleChecked: Boolean) {
        // In the "on" state the close icon is hidden, so that nudge can only be dismissed by
        // tapping the nudge itself.
        if (isToggleChecked) {
            // Toggle is on - show "turned on" state
            dataSaverNudgeBinding?.tvTitle?.text =
                getString(R.string.data_saver_mode_is_turned_on)
            dataSaverNudgeBinding?.tvSubtitle?.text =
                getString(R.string.you_are_consuming_data_in_low_quality)
            dataSaverNudgeBinding?.ivClose?.hideView()
        } else {
            // Toggle is off - show "enjoy more" state
            dataSaverNudgeBinding?.tvTitle?.text =
                getString(R.string.enjoy_more_videos_with_data_saver)
            dataSaverNudgeBinding?.tvSubtitle?.text =
                getString(R.string.turning_on_data_saver_will_reduce_data_usage)
            dataSaverNudgeBinding?.ivClose?.showView()
        }
    }

    fun startTimer() {
        // Each call resets the presenter's timer and launches another collector on the fragment's
        // lifecycleScope, not the view's.
        presenter.resetTimer()
        lifecycleScope.launch(schedulerProvider.main()) {
            // flowOn moves only the upstream filter to the io scheduler, while the collecting
            // block stays on main. collectLatest cancels the handling of a state when a newer one
            // arrives.
            gamificationAnimStateFlow
                .filter { it != GamificationAnimState.INIT }
                .flowOn(schedulerProvider.io())
                .collectLatest { state ->
                    when (state) {
                        // WITHOUT_TROPHY plays the yellow fire and WITH_TROPHY the green fire. Any
                        // other state leaves the animation untouched.
                        GamificationAnimState.WITHOUT_TROPHY ->
                            mBinding?.streakAnimation?.playLottie(moj.core.ui.R.raw.yellow_fire)
                        GamificationAnimState.WITH_TROPHY ->
                            mBinding?.streakAnimation?.playLottie(moj.core.ui.R.raw.green_fire)
                        else -> Unit
                    }
                }
        }
    }

    fun setStreakViewVisibility(show: Boolean) {
        launchContextSafeOnResume { _, _ ->
            if (show) {
                // First show inflates the streak stub and binds it. Tapping it opens
                // StreakHomeBottomSheet with the presenter's current streak day count.
                // performStreakClick reuses this listener.
                if (streakBinding == null) {
                    mBinding?.streakView?.let { streakBinding = StreakProgressBinding.bind(it.inflate()) }
                    streakBinding?.root?.setOnClickListener {
                        StreakHomeBottomSheet.newInstance(presenter.getStreakDays()).show(childFragmentManager, "StreakHomeBottomSheet")
                    }
                }
                streakBinding?.root?.showView()
            } else {
                // A hide request before inflation does nothing, because the binding is still null.
                streakBinding?.root?.hideView()
            }
        }
    }

    fun hideFeedTabs() {
        mBinding?.rgrpFeedType?.updateVisibility(false)
        mBinding?.topLeftIcon?.hideView()
        mBinding?.topRightIcon?.hideView()
        // The current paging flag is handed to the presenter before paging is switched off, so the
        // value that was in force is kept there.
        presenter.savePagingEnabled(viewPager?.pagingEnabled)
        viewPager?.pagingEnabled = false
        mBinding?.llFollowProfiles?.hideView()
        topMenuBinding?.root?.hideView()
        chatIconBinding?.root?.hideView()
        mBinding?.dataSaverToggle?.hideView()
        // Both of these go through launchContextSafeOnResume, so they may take effect after this
        // method has returned.
        setDataSaverToolTipVisibility(false, false)
        setStreakViewVisibility(false)
    }

    override fun setUpFeedTabs() {
        mBinding?.llFollowProfiles?.showView()
        presenter.initStreak()
        presenter.initNudges()
        // Each emission is a triple that is passed positionally to showTopMenuNudge. Because
        // collect is sequential, the next nudge waits until the current one has been hidden.
        // launchWhenStarted suspends the collection while the fragment is stopped.
        safeViewLifecycleScope().launchWhenStarted {
            getSharedViewModel().topMenuNudgeFlow.collect { (notificationCount, messageCount, nudgeType) ->
                showTopMenuNudge(notificationCount, messageCount, nudgeType)
            }
        }
        // These observers are bound to viewLifecycleOwner, so they stop when the view is
        // destroyed.
        getSharedViewModel().showFollowFeedDot.observe(viewLifecycleOwner) { show ->
            mBinding?.yellowDotFollowFeedTab?.isVisible = show
        }
        getSharedViewModel().showForYouDot.observe(viewLifecycleOwner) { show ->
            mBinding?.yellowDotForYouTab?.isVisible = show
        }
        getSharedViewModel().isInternetAvailable.observe(viewLifecycleOwner) { available ->
            mBinding?.tvNoInternet?.isVisible = !available
        }
        getSharedViewModel().selectFeedTab.observe(viewLifecycleOwner) { position ->
            setCurrentFeedTab(position)
        }
        getSharedViewModel().isPagingEnabled.observe(viewLifecycleOwner) { enabled ->
            viewPager?.pagingEnabled = enabled
        }
        getSharedViewModel().showFollowingAnimation.observe(viewLifecycleOwner) { show ->
            mBinding?.ivFollowingAnim?.isVisible = show
        }
        getSharedViewModel().showConfettiAnimation.observe(viewLifecycleOwner) { show ->
            mBinding?.imvConfettiAnim?.isVisible = show
        }
        getSharedViewModel().showFollowProfiles.observe(viewLifecycleOwner) { show ->
            mBinding?.llFollowProfiles?.isVisible = show
        }
        // These two collectors run on the fragment's lifecycleScope, so they outlive a single
        // view. Their work reaches views only through safe calls.
        lifecycleScope.launchWhenCreated {
            getSharedViewModel().followingTabSelectedFlow.collect {
                onFollowingTabSelected()
            }
        }
        lifecycleScope.launch {
            getSharedViewModel().streakAnimStateFlow.collect {
                onStreakStateChange(it)
            }
        }
        getSharedViewModel().playStreakAnimation.observe(viewLifecycleOwner) { play ->
            if (play) {
                mBinding?.streakAnimation?.showView()
                mBinding?.streakAnimation?.playAnimation()
            }
        }
        // Shows the streak again when it was already inflated, for example after hideFeedTabs hid
        // it.
        if (streakBinding != null) {
            setStreakViewVisibility(true)
        }
        mBinding?.rgrpFeedType?.showView()
    }

    suspend fun showTopMenuNudge(
        durationInDays: Long,
        timeToBeatInDays: Long,
        level: Int
    ) {
        // Does nothing until the top menu stub has been inflated in setUpTopMenu.
        val composeView = topMenuBinding?.composeView ?: return
        composeView.showView()
        // The view is shown 300 ms before its content is set.
        delay(timeMillis = 300)
        composeView.setNudgeContent(level, true, durationInDays, timeToBeatInDays)
        // The nudge stays up for 2000 ms when both counts are zero or less, and for 5000 ms
        // otherwise. For example, (0, 0) gives 2 s and (3, 0) gives 5 s.
        val delayDuration =
            when {
                durationInDays <= 0L && timeToBeatInDays <= 0L -> 2000L
                else -> 5000L
            }
        delay(timeMillis = delayDuration)
        composeView.hideView()
    }

    override fun checkNudgeVisibility(index: Int) {
        getSharedViewModel().checkNudgeVisibility(index)
    }

    override fun setUpTopMenu(
        showFeedTabs: Boolean,
        dmOnForYouExp: DmOnForYouExp,
        useTouchListener: Boolean,
        hamburgerIconUrl: String?
    ) {
        this.dmOnForYouExp = dmOnForYouExp
        // With the DM experiment, the menu takes the left slot and the chat icon the right one.
        // Without it, the menu takes the right slot and the explore entry the left one.
        val topMenuStub = if (dmOnForYouExp.dmIconOnForYouEnabled) {
            mBinding?.topLeftIcon
        } else {
            mBinding?.topRightIcon
        }
        // A ViewStub's layout must be chosen before inflation. The margin code casts to
        // ConstraintLayout.LayoutParams, so the stub's parent has to be a ConstraintLayout.
        topMenuStub?.layoutResource = R.layout.top_menu_item
        if (topMenuStub != null) {
            val params = topMenuStub.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = resources.getDimensionPixelOffset(R.dimen.top_menu_item_margin)
            topMenuStub.layoutParams = params
        }
        // Inflates only while no binding exists, the fragment is added and the stub is still in
        // its parent. A ViewStub leaves its parent once inflated, so repeated calls skip inflation
        // and keep the first binding.
        if (topMenuBinding == null && isAdded) {
            topMenuStub?.setOnInflateListener { _, inflated ->
                topMenuBinding = TopMenuItemBinding.bind(inflated)
            }
            if (topMenuStub?.parent != null) {
                topMenuStub.inflate()
            }
        }
        topMenuStub?.showView()
        // With feed tabs, the menu gets the outline notification icon and a flat card. Without
        // them, it gets the bold bell icon.
        topMenuBinding?.let { binding ->
            val iconRes = if (showFeedTabs) moj.core.ui.R.drawable.notifications_outline else R.drawable.ic_bell_bold
            if (showFeedTabs) {
                binding.cardView.cardElevation = 0f
            }
            binding.topMenuItem.setImageResource(iconRes)
            // The touch listener returns whatever presenter.onTopMenuTouched returns, so the
            // presenter decides whether each touch is consumed.
            if (useTouchListener) {
                binding.topMenuItem.setOnTouchListener { _, event ->
                    presenter.onTopMenuTouched(event, hamburgerIconUrl)
                }
            } else {
                binding.topMenuItem.setOnClickListener { presenter.onTopMenuClicked() }
            }
            val params = binding.composeView.layoutParams as ConstraintLayout.LayoutParams
            params.marginEnd = resources.getDimensionPixelOffset(R.dimen.size6dp)
            binding.composeView.layoutParams = params
        }
        // Runs on every call of setUpTopMenu, including repeated ones.
        getSharedViewModel().collectUnreadNotification()
        if (dmOnForYouExp.dmIconOnForYouEnabled) {
            val chatStub = mBinding?.topRightIcon
            // Chat icon setup is wrapped in runCatching, so a failure there leaves the menu set up
            // above intact.
            runCatching {
                chatStub?.layoutResource = R.layout.layout_chat_icon
                if (chatIconBinding == null && isAdded) {
                    chatStub?.setOnInflateListener { _, inflated ->
                        chatIconBinding = LayoutChatIconBinding.bind(inflated)
                    }
                    if (chatStub?.parent != null) {
                        chatStub.inflate()
                    }
                }
                chatStub?.showView()
                chatIconBinding?.let { chatIconViewBinding ->
                    // Use static drawables - they won't change automatically since this icon is hidden
                    val drawableRes = if (showFeedTabs) {
                        R.drawable.ic_chat_outline
                    } else {
                        R.drawable.ic_dm_white
                    }
                    chatIconViewBinding.ivChat.setImageResource(drawableRes)
                    chatIconViewBinding.ivChat.setOnClickListener { presenter.onChatIconClicked() }
                }
            }
        } else {
            // Without the DM experiment the left slot holds the explore entry, which the explore tooltip points at.
            mBinding?.topLeftIcon?.takeIf { it.parent != null }?.let { stub ->
                stub.layoutResource = R.layout.layout_explore_icon
                exploreEntry = stub.inflate().apply { setOnClickListener { openExplore() } }
            }
        }
    }

    /** The explore entry (hidden while the profile page is on screen), and the tooltip that the feed asks for over it once. */
    var exploreEntry: View? = null
        /**
         * Assigned only in setUpTopMenu and cleared in onDestroyView.
         */
        private set
    var exploreTooltip: android.widget.PopupWindow? = null
        /**
         * Non-null from the moment the tooltip is shown until onDestroyView, which limits it to
         * one showing per view.
         */
        private set

    private fun showExploreTooltip() {
        // Bails out when there is no entry, when the entry is not yet attached to a window, or
        // when the tooltip already exists.
        val entry = exploreEntry?.takeIf { it.isAttachedToWindow && exploreTooltip == null } ?: return
        val text = android.widget.TextView(entry.context).apply {
            setText(R.string.explore_search_hint)
            // The padding values are raw pixels, not dp.
            setPadding(24, 16, 24, 16)
            setBackgroundColor(ContextCompat.getColor(entry.context, R.color.nudge_background))
            setTextColor(ContextCompat.getColor(entry.context, R.color.white))
        }
        // Anchored below the explore entry. The popup is created as focusable.
        exploreTooltip = android.widget.PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            .apply { showAsDropDown(entry) }
    }

    /** The explore screen (its search bar opens search), through the fragment launcher. */
    private fun openExplore() {
        // The launcher receives the explore fragment's class name under EXTRA_FRAGMENT.
        // requireContext throws when the fragment is detached, but the only caller is a click on
        // this fragment's own view.
        startActivity(android.content.Intent(requireContext(), FragmentLauncherActivity::class.java)
            .putExtra(FragmentLauncherActivity.EXTRA_FRAGMENT, moj.feature.explore.ui.compose.ExploreFragmentV2::class.java.name))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches the presenter before anything else, so that presenter callbacks into this view
        // can start.
        presenter.takeView(this)
        // Tied to the view lifecycle and filtered to true values, so only a request for the
        // tooltip triggers it, and showExploreTooltip itself limits how often it appears.
        viewLifecycleOwner.lifecycleScope.launch {
            getSharedViewModel().showExploreTooltip.filter { it }.collect { showExploreTooltip() }
        }
        mBinding?.streakAnimation?.apply {
            addAnimatorListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    // Ending the animation hides it again and tells the presenter. This pairs with
                    // the playStreakAnimation observer, which shows the view before playing.
                    override fun onAnimationEnd(animation: Animator) {
                        mBinding?.streakAnimation?.hideView()
                        presenter.onStreakAnimationEnd()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                }
            )
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This hint can arrive before attach. View-model access needs the activity, hence the
        // isAdded guards.
        if (isAdded && !isVisibleToUser) {
            getSharedViewModel().changeVideoPauseValue.value = true
        }
        // On hide: the player visit is reported first and its pending name cleared, then the
        // current screen interval is reported and the clock stopped, in that order.
        if (!isVisibleToUser) {
            trackVideoPlayerScreenTime(screenTracker)
            pendingScreenName = null
            trackScreenTime(null)
            screenStartTime = null
        } else {
            // On show: a new player visit starts now. The screen clock restarts only if a screen
            // has already been named.
            pendingScreenName = "VideoPlayerFragment"
            pendingScreenStartTime = SystemClock.elapsedRealtime()
            // If screen was already tracked (backgrounded), set start time immediately
            if (currentScreenName != null) {
                screenStartTime = SystemClock.elapsedRealtime()
            }
        }
        if (isAdded) {
            getSharedViewModel().setFeedVisible(isVisibleToUser)
            if (isVisibleToUser) {
                getSharedViewModel().checkRedDotStatus()
            }
        }
        isUserVisible = isVisibleToUser
        // Replays the presenter's current state, so a state that onStreakStateChange dropped while
        // hidden is applied once the fragment is visible again.
        if (isUserVisible && streakConfig != null) {
            onStreakStateChange(presenter.getGamificationAnimState())
        }
    }

    override fun onStreakStateChange(gamificationAnimState: GamificationAnimState) {
        // A new state is stored only when the streak view is showing and the user can see the
        // fragment. Otherwise it is dropped, and the flow keeps its old value.
        if (gamificationAnimState != gamificationAnimStateFlow.value) {
            val isStreakVisible = streakBinding?.root?.isViewVisible() == true
            if (isStreakVisible && isUserVisible) {
                gamificationAnimStateFlow.value = gamificationAnimState
            }
        }
    }

    override fun onStreakConfigReceived(streakConfig: StreakConfig) {
        // Storing the config enables the replay in setUserVisibleHint. The view is then shown and
        // the animation collector started.
        this.streakConfig = streakConfig
        setStreakViewVisibility(true)
        startTimer()
    }

    override fun updateStreakProgress(
        streakNumber: String,
        progress: Float,
        haveStreak: Boolean
    ) {
        // The second argument is true once progress reaches 360. For example, 360f gives true and
        // 359.9f gives false.
        streakBinding?.streakProgressView?.updateProgress(progress, progress >= 360f, haveStreak)
        streakBinding?.streakProgressView?.setStreakNumber(streakNumber)
    }

    override fun performStreakClick() {
        // Showing a dialog fragment after state has been saved throws, which is why both checks
        // guard the reused click listener.
        if (isAdded && !isStateSaved) {
            streakBinding?.root?.callOnClick()
        }
    }

    override fun onTrophyItemClicked(ctaMeta: CtaMeta) {
        if (isAdded && !isStateSaved) {
            launchContextSafeOnResume { _, _ ->
                val trophyInfo = ctaMeta.trophyInfo
                // Nothing is shown without trophy info. The click is tracked only when a trophy id
                // is also present.
                if (trophyInfo != null) {
                    val sheet = TrophyInfoBottomSheet()
                    val bundle = Bundle()
                    bundle.putParcelable("trophy_info", trophyInfo)
                    sheet.arguments = bundle
                    sheet.showSafely(childFragmentManager, "TrophyInfoBottomSheet")
                    ctaMeta.trophyId?.let { presenter.trackTrophyClick(it) }
                }
            }
        }
    }

    override fun onFeedTabSelected(position: Int) {
        notifyTabVisibility(true)
        updateTabStyle(position)
        // Position 0 is the following feed and any other position is the for-you feed. The
        // matching screen name starts a new timing interval.
        if (position == 0) {
            onFollowingTabSelected()
            trackScreenTime("FollowingScreen")
        } else {
            trackScreenTime("ForYouScreen")
        }
        if (showYellowDot) {
            mBinding?.yellowDotFollowFeedTab?.showView()
        }
    }

    fun onFollowingTabSelected() {
        // A non-empty pending source id wins over the screen referrer and is used only once.
        val sourceId = if (!pendingSourceId.isNullOrEmpty()) pendingSourceId else screenTracker.getScreenReferrer()
        pendingSourceId = null
        // Looks at the other page. For example, on the following tab (0) it reads the current post
        // of the for-you feed (1). A null current position also picks 0.
        val otherPosition = if (getCurrentPosition() == 0) 1 else 0
        val fragment = getFragmentAt(otherPosition)
        var postId: String? = null
        // A post id is sent only when that page is a VideoProfileContainerFragment whose
        // profileAdapter has been set.
        if (fragment is VideoProfileContainerFragment && fragment.profileAdapter != null) {
            postId = fragment.presenter.getCurrentPostModel()?.post?.postId
        }
        presenter.loadFollowingFeed(postId, sourceId, shouldRefreshFollowingFeed)
    }

    override fun loadFollowingFeed(refresh: Boolean) {
        // Position 0 holds the following feed. When it is not a VideoProfileContainerFragment with
        // a video fragment, the method returns early and the refresh flag stays set.
        val following = (getFragmentAt(0) as? VideoProfileContainerFragment)?.videoFragment() ?: return
        // Refreshes when asked to or when the feed has no items. A null adapter does not compare
        // equal to 0, so it does not trigger a refresh.
        if (refresh || following.adapter?.itemCount == 0) following.presenter.refreshFeed()
        shouldRefreshFollowingFeed = false
    }

    fun notifyTabVisibility(isVisible: Boolean) {
        // Only a VideoProfileContainerFragment on the current page is told about the change.
        val fragment = getCurrentFragment()
        if (fragment is VideoProfileContainerFragment) {
            fragment.onTabVisibilityChanged(isVisible)
        }
    }

    fun updateTabStyle(position: Int) {
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        val context = mBinding?.root?.context
        // The selected tab gets 16sp white text and the other tab 14sp white_alpha_50 text.
        if (position == 0) {
            mBinding?.rbtnForYou?.textSize = 14f
            mBinding?.rbtnForYou?.context?.let {
                val color = ContextCompat.getColor(it, R.color.white_alpha_50)
                mBinding?.rbtnForYou?.setTextColor(color)
            }
            mBinding?.rbtnFollowing?.textSize = 16f
            mBinding?.rbtnFollowing?.context?.let {
                mBinding?.rbtnFollowing?.setTextColor(ContextCompat.getColor(it, moj.dwelltime.R.color.white))
            }
            if (context != null) {
                params.leftMargin = convertDpToPixel(2f, context).toInt()
            }
        } else {
            mBinding?.rbtnFollowing?.textSize = 14f
            mBinding?.rbtnFollowing?.context?.let {
                mBinding?.rbtnFollowing?.setTextColor(ContextCompat.getColor(it, R.color.white_alpha_50))
            }
            mBinding?.rbtnForYou?.textSize = 16f
            mBinding?.rbtnForYou?.context?.let {
                val color = ContextCompat.getColor(it, moj.dwelltime.R.color.white)
                mBinding?.rbtnForYou?.setTextColor(color)
            }
            if (context != null) {
                params.leftMargin = convertDpToPixel(0f, context).toInt()
            }
        }
    }

    fun trackScreenTime(screenName: String?) {
        // Reports the interval that was running, passing its start time, and then restarts the
        // clock. For example, with ForYouScreen started at 4 s, selecting the following tab at 10
        // s reports ForYouScreen from 4 s and then times FollowingScreen from 10 s.
        if (screenStartTime != null) {
            getAnalyticsManager().trackScreenTime(
                screenTracker.getScreenReferrer() ?: "unknown",
                currentScreenName ?: "",
                screenTracker.getScreenSource(),
                screenStartTime ?: SystemClock.elapsedRealtime()
            )
        }
        screenStartTime = SystemClock.elapsedRealtime()
        // A null name keeps the current screen, which is how onPause and hiding report without
        // renaming.
        if (screenName != null) {
            currentScreenName = screenName
        }
    }

    fun trackVideoPlayerScreenTime(tracker: ScreenTracker) {
        // Reports only a pending player visit that has a start time. The caller clears
        // pendingScreenName afterwards, so each visit is reported at most once.
        if (pendingScreenName == "VideoPlayerFragment" && pendingScreenStartTime != null) {
            getAnalyticsManager().trackScreenTime(
                tracker.getScreenReferrer() ?: "unknown",
                pendingScreenName ?: "",
                tracker.getScreenSource(),
                pendingScreenStartTime ?: SystemClock.elapsedRealtime()
            )
        }
    }

    override fun setUpFeeds(singleFragmentMode: Boolean, showVideoFollowingFeedInViewPager: Boolean) {
        // Must be set before any feed lookup, because every lookup branches on it.
        useViewPager = showVideoFollowingFeedInViewPager
        val videoFeedList = arrayListOf<Bundle>()
        // In single-fragment mode, a following-feed bundle is placed at index 0, ahead of this
        // fragment's own arguments, which become the for-you feed. That makes the list [following,
        // forYou].
        if (singleFragmentMode) {
            val sourceReferrer = SourceReferrer("forYouVideoFeed", component = "followingIcon")
            val cameraCtaContainer = arguments?.getString("CAMERA_CTA_CONTAINER")
            val bundle = Bundle()
            bundle.putString("VIDEO_TYPE", VideoFeedType.VIDEO_FOLLOWING_FEED.type)
            bundle.putString("REFERRER", "VideoProfileContainer")
            bundle.putString("POST_SOURCE", "click")
            bundle.putBoolean("IS_PLAYER_ACTIVITY", false)
            bundle.putString("startFrom", null)
            bundle.putString("PROFILE_OPEN_REFERRER", "followingVideoFeed")
            bundle.putString("MUSIC_FEED_OPEN_REFERRER", "home")
            if (cameraCtaContainer != null) {
                bundle.putString("CAMERA_CTA_CONTAINER", cameraCtaContainer)
            }
            bundle.putSourceReferrer(sourceReferrer)
            videoFeedList.add(bundle)
        }
        arguments?.let {
            // Writes into this fragment's own arguments bundle rather than a copy.
            it.putString("PROFILE_OPEN_REFERRER", "forYouVideoFeed")
            videoFeedList.add(it)
        }
        if (showVideoFollowingFeedInViewPager) {
            // The adapter is created inside the inflate listener, so viewPager and pagerAdapter
            // exist as soon as inflate() returns. Both paths start on page 1.
            mBinding?.vsViewPager?.setOnInflateListener { _, inflated ->
                viewPager = inflated as CustomViewPager
                pagerAdapter = VideoFeedListAdapter(childFragmentManager, videoFeedList, this)
                viewPager?.adapter = pagerAdapter
                viewPager?.setCurrentItem(1, false)
            }
            mBinding?.vsViewPager?.inflate()
        } else {
            mViewPagerAdapter =
                ProfilePagerAdapter(childFragmentManager, videoFeedList, this).apply {
                    setCurrentItem(1)
                }
        }
        // The tab buttons get click listeners only in single-fragment mode.
        if (singleFragmentMode) {
            mBinding?.rbtnFollowing?.setOnClickListener { setCurrentFeedTab(0) }
            mBinding?.rbtnForYou?.setOnClickListener { setCurrentFeedTab(1) }
        }
        // The presenter is told only after the feeds exist, and the data saver toggle is checked
        // after that.
        presenter.onFeedsInitialized()
        presenter.checkDataSaverToggle()
    }

    /** Lets the feeds' pager page, or holds it while a feed's profile page shows. */
    fun allowLeftSwipe(allow: Boolean) {
        // Affects only view pager mode. With no pager, the call does nothing.
        viewPager?.allowedSwipeDirection = if (allow) SwipeDirection.ALL else SwipeDirection.NONE
    }

    /** Styles the tab bar for the named tab, "following" or "forYou". */
    fun showTab(tab: String) {
        // Any value other than "following" styles the for-you tab.
        updateTabStyle(if (tab == "following") 0 else 1)
    }

    fun setCurrentFeedTab(position: Int) {
        // Animated in view pager mode. In adapter mode, the adapter switches the page itself.
        if (useViewPager) {
            viewPager?.setCurrentItem(position, true)
        } else {
            mViewPagerAdapter?.setCurrentItem(position)
        }
    }

    fun getBundleAt(position: Int): Bundle? {
        if (useViewPager) {
            pagerAdapter?.let {
                val bundles = it.bundles
                // Out-of-range positions yield emptyBundle(). For example, with two bundles,
                // position 2 gives an empty bundle. Null is returned only when the active adapter
                // is absent.
                return if (position >= 0 && position <= bundles.lastIndex) bundles[position] else emptyBundle()
            }
        } else {
            mViewPagerAdapter?.let {
                val bundles = it.bundles
                return if (position >= 0 && position <= bundles.lastIndex) bundles[position] else emptyBundle()
            }
        }
        return null
    }

    fun getCurrentPosition(): Int? {
        // Null when the active pager or adapter does not exist yet.
        return if (useViewPager) viewPager?.currentItem else mViewPagerAdapter?.currentItem
    }

    fun getFeedCount(): Int {
        return if (useViewPager) {
            // Returns 0 when the active adapter is absent.
            pagerAdapter?.count ?: 0
        } else {
            mViewPagerAdapter?.bundles?.size ?: 0
        }
    }

    fun getFragmentAt(position: Int): Fragment? {
        return if (useViewPager) {
            // The two modes read different stores. In both, null means that no fragment is held
            // for that position.
            pagerAdapter?.getRegisteredFragment(position)
        } else {
            mViewPagerAdapter?.fragments?.get(position, null)?.get()
        }
    }

    fun getCurrentFragment(): Fragment? {
        // Null when there is no current position or no fragment at it.
        return getCurrentPosition()?.let { getFragmentAt(it) }
    }

    override fun getScreenName(): String = TAG

    override fun showFollowProfileCircles(
        nudgeCirclesModel: List<NudgeCircleModel>,
        followFeedNudgeCirclesVariant: NudgeCirclesExperiment
    ) {
        launchContextSafeOnResume { context, _ ->
            mBinding?.llFollowProfiles?.removeAllViews()
            mBinding?.llFollowProfiles?.let { container ->
                nudgeCirclesModel.forEachIndexed { index, model ->
                    val frameLayout = FrameLayout(context)
                    frameLayout.background =
                        ContextCompat.getDrawable(context, moj.core.ui.R.drawable.bg_circle_yellow_stroke_4)
                    // Each model becomes a 25dp circle-cropped image inside a frame with a yellow
                    // stroke.
                    val imageView = AppCompatImageView(context)
                    imageView.loadImage(
                        model.imageUrl,
                        transformations = arrayListOf(ImageTransformation.CircleCrop)
                    )
                    frameLayout.addView(
                        imageView,
                        FrameLayout.LayoutParams(dpToPx(25, context), dpToPx(25, context))
                    )
                    container.addView(
                        frameLayout,
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                    // Circles after the first overlap the previous one
                    if (index > 0) {
                        // Every circle after the first gets a negative start margin so that it
                        // overlaps its neighbour. clipChildren is turned off so the overlapping
                        // parts are still drawn.
                        frameLayout.setMargins(-12, 0, 0, 0)
                        container.clipChildren = false
                    }
                }
                // Tapping the circles hides them, switches to the following tab by clicking its
                // button, and then informs the presenter.
                container.click {
                    container.hideView()
                    mBinding?.rbtnFollowing?.performClick()
                    presenter.onFollowProfileCirclesClicked()
                }
            }
        }
    }

    override fun shouldShowDataSaverToggle(showToggle: Boolean, isDataSaverOn: Boolean) {
        launchContextSafeOnResume { _, _ ->
            isDataSaverToggleVisible = showToggle
            if (showToggle) {
                mBinding?.dataSaverToggle?.let { toggle ->
                    toggle.showView()
                    // The flag is raised only when the checked state will actually change, because
                    // a checked-change listener fires only on a real change. For example,
                    // unchecked with isDataSaverOn true raises the flag, and the listener then
                    // clears it without calling the presenter.
                    if (toggle.isChecked != isDataSaverOn) {
                        dataSaverToggleChanged = true
                        toggle.isChecked = isDataSaverOn
                    }
                }
                // An "off" state is pushed to the presenter explicitly, because setting the toggle
                // from code does not reach the presenter.
                if (!isDataSaverOn) {
                    presenter.setDataSaverEnabled(isDataSaverOn)
                }
                // Records a "toggle_shown" event with the current screen and the toggle's on or
                // off state.
                presenter.trackDataSaverEvent(
                    currentScreenName,
                    "toggle_shown",
                    if (isDataSaverOn) "toggle_on" else "toggle_off"
                )
            } else {
                mBinding?.dataSaverToggle?.hideView()
            }
        }
    }

    override fun setDataSaverToggleListener() {
        mBinding?.dataSaverToggle?.setOnCheckedChangeListener { _, isChecked ->
            if (dataSaverToggleChanged) {
                dataSaverToggleChanged = false
            } else {
                presenter.setDataSaverEnabled(isChecked)
            }
        }
    }

    override fun updateButtonVisibility(buttonText: String?, shouldShowButton: Boolean) {
        // Forwards unchanged to the presenter.
        presenter.updateButtonVisibility(
            buttonText = buttonText,
            shouldShowButton = shouldShowButton
        )
    }

    companion object
}
