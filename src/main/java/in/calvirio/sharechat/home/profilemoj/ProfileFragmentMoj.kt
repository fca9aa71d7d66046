package `in`.calvirio.sharechat.home.profilemoj

import analytics.AnalyticsManager
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import cards.ProfileCardMeta
import app.profile.coroutines.ProfileClickListener
import com.google.android.material.appbar.AppBarLayout
import dagger.Lazy
import deeplink.DeepLinkUtils
import dispatchers.backgroundDispatcher
import feed.ParentFeedCallback
import fragmentext.launchSafely
import gifts.GiftsDisplayHelper
import headeractions.HeaderActionListener
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.home.profilemoj.banners.presentation.viewmodel.LiveStreamScheduleViewModel
import `in`.calvirio.sharechat.home.profilemoj.banners.presentation.viewmodel.UpdateSubscriptionStateAction
import `in`.calvirio.sharechat.home.profilemoj.subscriptionBellIcon.SubscriptionBellIconBottomSheetFragment
import `in`.calvirio.sharechat.policy.PolicyConsentViewModel
import `in`.calvirio.sharechat.policy.PolicyView
import `in`.calvirio.sharechat.videoplayer.ReferralEntryBottomSheet
import intentcallback.IntentResultCallback
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.launch
import lifecyclescope.fragmentScope
import livebanner.LiveBannerCallback
import livestream.LiveStreamInteractor
import app.livestream.model3.ScheduleEventStatus
import livestreamschedule.ScheduleStatusHolder
import app.ui.callbacks.MediaCallback
import mvi.setSubscriptionSheetState
import navigation.AppNavigator
import navigation.CreationStreakNavigator
import navigation.CreatorHubNavigator
import navigation.CreatorReferralNavigator
import navigation.MojSpotNavigator
import navigation2.NavigationUtils
import navigation2.RewardsNavigator
import permissions.hasCameraPermissions
import player.PlayManagerUtils
import app.favouritelist.PlaylistSectionListener
import profilebindings.ImageTextLayoutBinding
import app.ui.binding2.ProfileExtraBinding
import app.ui.binding2.ProfileHeaderBinding
import profilebindings.ProfileToolbarBinding
import app.ui.binding2.TextIconBinding
import profilebindings.TextItemBinding
import app.ui.binding2.TwoRowLayoutBinding
import app.ui.binding2.UserProfileBinding
import app.profile.coroutines.CameraPermissionCoroutine
import profilecore.GiftEntryClickListener
import profilecore.LikedFeedPrivacyManager
import app.profile.coroutines.OpenMfcWebViewCoroutine
import app.profile.coroutines.OpenWebViewJob
import app.profile.coroutines.ProfileActionListener
import app.profile.coroutines.ProfileCardLaunchJob
import profilecore.ProfileType
import app.profile.coroutines.SelfProfileNavigationJob
import app.profile.coroutines.ToolTipActionListener
import app.model.BcpReferralDetails
import app.model.Referrer
import profiletabs.ProfileTabsAdapter
import profileviews.BottomStripBinding
import profileviews.StoryRingBinding
import app.sharehandler.ProfileShareUtil
import sharechat.library.cvo.WebCardObject
import sharesheet.ShareSheetCallback
import app.stream.StreamRepository
import uiutils.convertDpToPx
import app.videoplayer.coroutines.VideoPlayerListener
import app.webcard.WebAction
import webcard.WebCardCallback

class ProfileFragmentMoj :
    Hilt_ProfileFragmentMoj<ProfileFragmentView>(),
    ProfileFragmentView,
    AppBarLayout.OnOffsetChangedListener,
    HeaderActionListener,
    ParentFeedCallback,
    MediaCallback,
    VideoPlayerListener,
    ProfileBadgesAdapter.OnBadgeClickListener,
    ProfileActionListener,
    PlaylistSectionListener,
    ShareSheetCallback,
    ToolTipActionListener,
    ReferralEntryBottomSheet.Listener,
    FollowPromptBottomSheet.Listener,
    IntentResultCallback,
    SubscriptionBellIconBottomSheetFragment.NotifyTypeListener,
    LiveBannerCallback {
    var isLoaded = false
    var isSubscribeShown = false
    var newFollowGrowthBinding: TextIconBinding? = null
    var bannerBinding: TextItemBinding? = null
    var cheersBinding: ProfileExtraBinding? = null
    var storyRingBinding: StoryRingBinding? = null
    var bottomStripBinding: BottomStripBinding? = null
    var onDismissCallback: (() -> Unit)? = null
    var profileUserId: String? = null
    var binding: TwoRowLayoutBinding? = null
    var isFollowing = false
    var imageTextBinding: ImageTextLayoutBinding? = null
    var isNavigationEnabled = false
    var toolbarBinding: ProfileToolbarBinding? = null
    var isDeepLinkHandled = false
    var headerBinding: ProfileHeaderBinding? = null
    var isCreatorMode = false
    var isCoverVisible = false
    var isBottomSheetShowing = false
    var giftsDisplayHelper: GiftsDisplayHelper? = null
    var isAnimating = false

    @Inject
    lateinit var mAppNavigatorLazy: Lazy<AppNavigator>

    var isInitialized = false

    @Inject
    lateinit var mStreamRepositoryLazy: Lazy<StreamRepository>

    var isExiting = false
    var isMenuOpen = false
    var hasCheckedPolicy = false

    @Inject
    lateinit var mPresenter: ProfileMojView

    var dialogHelper: ProfileDialogHelper? = null
    var isVisibleToUser = false

    @Inject
    lateinit var mProfileShareUtilLazy: Lazy<ProfileShareUtil>

    @Inject
    lateinit var rewardsNavigatorLazy: Lazy<RewardsNavigator>

    var headerView: View? = null
    var userProfileBinding: UserProfileBinding? = null
    var policyView: PolicyView? = null

    @Inject
    lateinit var mGaltaNoNavigatorLazy: Lazy<CreatorHubNavigator>

    var isVideoStarted = false
    var currentTabIndex = 0

    @Inject
    lateinit var mCreationStreakNavigatorLazy: Lazy<CreationStreakNavigator>

    var isCameraGranted = false
    var isSubscribeEnabled = false

    @Inject
    lateinit var mAnalyticsManager: AnalyticsManager

    @Inject
    lateinit var deepLinkUtilsLazy: Lazy<DeepLinkUtils>

    var isFollowPromptShown = false

    @Inject
    lateinit var mNavigationUtilsLazy: Lazy<NavigationUtils>

    var isPolicyShown = false

    @Inject
    lateinit var liveStreamInteractorLazy: Lazy<LiveStreamInteractor>

    @Inject
    lateinit var zalviZoNavigatorLazy: Lazy<CreatorReferralNavigator>

    @Inject
    lateinit var renlaTraNavigatiorLazy: Lazy<MojSpotNavigator>

    @Inject
    lateinit var playManagerUtilsLazy: Lazy<PlayManagerUtils>

    @Inject
    lateinit var likedFeedPrivacyManagerLazy: Lazy<LikedFeedPrivacyManager>

    var pagerAdapter: ProfileTabsAdapter? = null
    var handleName: String? = null
    var coverImageUrl: String? = null
    var badgeUrl: String? = null
    var deepLinkAction: String? = null
    var followStatusCache: String? = null
    var isBannerShown = false

    val items = ArrayList<Any>()

    /**
     * Posts to the main thread. The handler is created on first use.
     */
    val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Handles the result that carries a schedule reminder or event status. Both extras are read
     * with a safe cast, so a missing extra or one of another type becomes null. The branches are
     * checked in order: a set reminder wins over an unsubscribed one, and either wins over a
     * deleted event status. If none match, nothing happens.
     */
    val cameraPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val scheduleReminder =
                result.data?.getSerializableExtra("scheduleReminder") as? ScheduleStatusHolder
            val scheduleStatus =
                result.data?.getSerializableExtra("scheduleEventStatus") as? ScheduleEventStatus

            when {
                scheduleReminder != null && scheduleReminder.isSet() -> {
                    setSubscriptionSheetState(
                        liveStreamScheduleViewModel,
                        true,
                        UpdateSubscriptionStateAction("SUBSCRIBE_CURRENT", null)
                    )
                }

                scheduleReminder != null && scheduleReminder.isUnsubscribed() -> {
                    setSubscriptionSheetState(
                        liveStreamScheduleViewModel,
                        true,
                        UpdateSubscriptionStateAction(null, null)
                    )
                }

                scheduleStatus != null && scheduleStatus.isDeleted() -> presenter.onScheduleEventDeleted()
            }
        }

    /**
     * Acts only when the result has data and "all_camera_permission_granted" is true. Code 1001
     * launches ProfileCardLaunchJob and 1002 launches SelfProfileNavigationJob. These are the
     * codes passed to CameraPermissionCoroutine by webCardCallback and openStoryCreation. Any
     * other code, including the default 0, is ignored.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        val data = activityResult.data ?: return@registerForActivityResult

        when {
            data.hasExtra("all_camera_permission_granted") &&
                    data.getBooleanExtra(
                        "all_camera_permission_granted",
                        false
                    ) -> {
                when (data.getIntExtra("camera_permission_code", 0)) {
                    1001 -> fragmentScope().launch(
                        backgroundDispatcher(),
                        block = ProfileCardLaunchJob(this@ProfileFragmentMoj, null)
                    )

                    1002 -> fragmentScope().launch(
                        backgroundDispatcher(),
                        block = SelfProfileNavigationJob(this@ProfileFragmentMoj, null)
                    )
                }
            }
        }
    }

    // Screen name depends on whether the fragment shows the user's own profile
    private val screenName: String by lazy {
        // If there are no arguments or the flag is absent, this counts as false and
        // "ProfileMainFragmentV2" is used.
        if (arguments?.getBoolean("ARG_IS_SELF_PROFILE") ?: false) "ProfileFragmentMoj" else {
            "ProfileMainFragmentV2"
        }
    }

    /**
     * The Dagger Lazy creates or fetches the instance on the first get(). The Kotlin lazy then
     * caches it, so later reads skip the provider. The delegates below follow the same pattern.
     */
    private val mProfileShareUtil: ProfileShareUtil by lazy {
        mProfileShareUtilLazy.get()
    }

    private val rewardsNavigator: RewardsNavigator by lazy {
        rewardsNavigatorLazy.get()
    }

    private val mGaltaNoNavigator: CreatorHubNavigator by lazy {
        mGaltaNoNavigatorLazy.get()
    }

    private val mCreationStreakNavigator: CreationStreakNavigator by lazy {
        mCreationStreakNavigatorLazy.get()
    }

    private val deepLinkUtils: DeepLinkUtils by lazy {
        deepLinkUtilsLazy.get()
    }

    private val mNavigationUtils: NavigationUtils by lazy {
        mNavigationUtilsLazy.get()
    }

    private val liveStreamInteractor: LiveStreamInteractor by lazy {
        liveStreamInteractorLazy.get()
    }

    private val renlaTraNavigator: MojSpotNavigator by lazy {
        renlaTraNavigatiorLazy.get()
    }

    private val playManagerUtils: PlayManagerUtils by lazy {
        playManagerUtilsLazy.get()
    }

    private val likedFeedPrivacyManager: LikedFeedPrivacyManager by lazy {
        likedFeedPrivacyManagerLazy.get()
    }

    init {
        val profileType = ProfileType.SELF
    }

    var isFirstResume = true
    var shouldVerticallyScrollNestedTabs = true
    var abVariant = "control"
    var selectedTabIndex = -1
    var isFirstLoad = true
    var shouldShowTabs = true

    /**
     * Uses requireContext, so the first read must happen while the fragment is attached to a
     * context; otherwise it throws. The value is computed once and then cached.
     */
    val dpValue by lazy {
        convertDpToPx(24, requireContext())
    }

    private val zalviZoNavigator: CreatorReferralNavigator by lazy {
        zalviZoNavigatorLazy.get()
    }

    /**
     * Kept as a field because handleWebCardClick hands WebAction only a WeakReference to it. This
     * field is the strong reference that keeps the callback reachable. Every action, even a null
     * card, requests camera permission with code 1001.
     */
    var webCardCallback: WebCardCallback = object : WebCardCallback {
        override fun onWebCardAction(webCardObject: WebCardObject?) {
            launchSafely(CameraPermissionCoroutine(1001, this@ProfileFragmentMoj, null))
        }
    }

    val policyConsentViewModel: PolicyConsentViewModel by viewModels()

    val liveStreamScheduleViewModel: LiveStreamScheduleViewModel by viewModels()

    // Selected and deselected icon for each profile tab
    val tabIconsMap: Map<ProfileTabsAdapter.TabType, Pair<Int, Int>> = mapOf(
        Pair(
            ProfileTabsAdapter.TabType.POST,
            Pair(R.drawable.profile_tabs_grid_selected, R.drawable.profile_tabs_grid_deselected)
        ),
        Pair(
            ProfileTabsAdapter.TabType.LIKED_POST,
            Pair(R.drawable.profile_liked_selected, R.drawable.profile_liked_deselected)
        ),
        Pair(
            ProfileTabsAdapter.TabType.CREATOR_ANALYTICS,
            Pair(R.drawable.ic_creator_insights_selected, R.drawable.ic_creator_insights_unselected)
        )
    )

    val layoutResId = R.layout.fragment_profile_moj

    companion object {
        @JvmField
        var pendingTrackingSource: String? = null

        @JvmField
        var defaultSource = ""

        @JvmField
        var DEFAULT_OFFSCREEN_LIMIT = 1

        @JvmField
        var CREATOR_OFFSCREEN_LIMIT = 2
    }

    fun trackProfileView(source: String?, referrer: Referrer?) {
        policyConsentViewModel.showPolicy(source, "PROFILE", referrer)
    }

    /**
     * Returns without doing anything if the source, the card or the fragment's context is null.
     * The error report to the presenter happens before the card type is checked, so it runs for
     * both branches.
     */
    fun handleWebCardClick(
        source: String?,
        webCardObject: WebCardObject?,
        fragmentView: ProfileFragmentMoj,
        cardMeta: ProfileCardMeta?
    ) {
        val resolvedSource: String = source ?: return
        val webCard = webCardObject ?: return
        val activityContext = fragmentView.context ?: return

        fragmentView.presenter.onErrorReceived(cardMeta?.getPriority())

        if (webCard.type == "deeplink") {
            val deepLinkUrl = webCard.deepLinkUrl
            // Deep links whose URL does not contain "mojapp.in" are dropped without any action.
            if (deepLinkUrl != null && deepLinkUrl.contains("mojapp.in")) {
                val deeplinkUtils = fragmentView.deepLinkUtils
                deeplinkUtils.openMojShopNative(
                    activityContext,
                    webCard.deepLinkUrl ?: "",
                    fragmentView.presenter.getSource()
                )
            }
        } else {
            // Stored in a companion field, so the value is shared by every instance of this
            // fragment and survives until something overwrites it.
            pendingTrackingSource = resolvedSource
            WebAction(activityContext, "Profile").reactNavigation(
                webCard,
                WeakReference<WebCardCallback>(fragmentView.webCardCallback)
            )
        }
    }

    /**
     * The camera is preloaded before the permission check, so it is warmed up whether or not
     * permission is already granted. Without permission, the request uses code 1002.
     */
    fun openStoryCreation(fragmentView: ProfileFragmentMoj) {
        val activityContext = fragmentView.context ?: return

        fragmentView.cameraNavigatorLazy.get().preloadCamera()

        if (hasCameraPermissions(activityContext)) {
            fragmentView.presenter.playAudio(
                null,
                null,
                "selfProfile_story"
            )
        } else {
            fragmentView.launchSafely(CameraPermissionCoroutine(1002, fragmentView, null))
        }
    }

    /**
     * openTermAndConditions defaults to false, so callers that only pass a URL and source get a
     * plain web view.
     */
    fun launchCommand(
        url: String?,
        source: String?,
        openTermAndConditions: Boolean = false
    ) {
        launchSafely(OpenWebViewJob(url, source, null, null, openTermAndConditions))
    }

    /**
     * Nothing is opened or reported when the status or its web action is null. onMfcCardOpened is
     * called only after the web view launch has been requested.
     */
    fun sharePostCard(status: BcpReferralDetails) {
        status.getStatus()?.getWebAction()?.let {
            val webActionJson = gson.toJson(it)
            launchSafely(OpenMfcWebViewCoroutine(webActionJson, null))
            presenter.onMfcCardOpened()
        }
    }

    /**
     * The presenter is notified even when toolbarBinding is null; only the icon update is skipped
     * in that case.
     */
    override fun onBellIconStateChanged(userId: String?, isSubscribed: Boolean) {
        presenter.onBellIconStateChanged(userId, isSubscribed)
        toolbarBinding?.ivBellIcon?.setImageResource(
            if (isSubscribed) R.drawable.ic_bell_icon_filled else R.drawable.ic_bell_icon_white
        )
    }

    /**
     * Self and other profiles use different views. The click listener is attached even when the
     * entry is set to GONE, so it is already in place if the entry later becomes visible. Nothing
     * happens while headerBinding is null.
     */
    override fun setupGiftsEntry(
        creatorId: String,
        referrer: String?,
        isVisible: Boolean,
        isSelfProfile: Boolean
    ) {
        if (isSelfProfile) {
            headerBinding?.let {
                it.groupMyGifts.visibility = if (isVisible) View.VISIBLE else View.GONE
                it.myGiftsContainer.setOnClickListener(ProfileClickListener(1, this, creatorId, referrer))
            }
        } else {
            headerBinding?.let {
                it.imvOtherProfileGift.visibility = if (isVisible) View.VISIBLE else View.GONE
                it.imvOtherProfileGift.setOnClickListener(GiftEntryClickListener(this, creatorId, referrer, 0))
            }
        }
    }
}
