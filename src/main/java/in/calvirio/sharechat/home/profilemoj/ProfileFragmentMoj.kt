/*
 * Shows a user's profile screen, for either the viewer's own profile or someone else's. It draws
 * the header, stats, badges, bio links, story or live ring, banners, bottom strips and a tab pager
 * of posts, liked posts and creator analytics. The injected presenter drives the screen through
 * the ProfileFragmentView callbacks such as showUser, showFullProfile, showProfileHeader and
 * showBadge, and the fragment binds the result into its views. Taps go back to the presenter or to
 * small listener and coroutine objects that receive this fragment. onCreate must set
 * profileOpenAction before the superclass runs, and onViewCreated builds binding and inflates the
 * two header stubs (headerBinding2, binding2) before anything reads them. onDestroyView nulls
 * every view binding, so each later view access goes through a safe call.
 */
package `in`.calvirio.sharechat.home.profilemoj

import `in`.calvirio.androidcommon.theme.mojapptheme.appFontFamily
import `in`.calvirio.androidcommon.theme.mojapptheme.mojFontFamily
import `in`.calvirio.compose_ui.common.TooltipPlacement
import `in`.calvirio.compose_ui.common.TooltipPosition
import `in`.calvirio.compose_ui.utils.showTooltip
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.R as SharechatR
import `in`.calvirio.sharechat.ads.InterstitialAdsFragment
import `in`.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity
import `in`.calvirio.sharechat.common.socialMediaGuidelines.SocialMediaBottomSheet
import `in`.calvirio.sharechat.common.views.CustomImageView
import `in`.calvirio.sharechat.common.views.CustomSwipeToRefresh
import `in`.calvirio.sharechat.common.views.CustomViewPager
import `in`.calvirio.sharechat.home.profilemoj.banners.presentation.ui.MojPremiumExtendSubscriptionBottomSheet
import `in`.calvirio.sharechat.home.profilemoj.banners.presentation.viewmodel.LiveStreamScheduleViewModel
import `in`.calvirio.sharechat.home.profilemoj.banners.presentation.viewmodel.UpdateSubscriptionStateAction
import `in`.calvirio.sharechat.home.profilemoj.socialmedia.SocialMediaLinkFragment
import `in`.calvirio.sharechat.home.profilemoj.subscriptionBellIcon.SubscriptionBellIconBottomSheetFragment
import `in`.calvirio.sharechat.mojvideoplayer.MojVideoPlayerActivity
import `in`.calvirio.sharechat.policy.PolicyConsentViewModel
import `in`.calvirio.sharechat.policy.PolicyView
import `in`.calvirio.sharechat.videoplayer.ReferralEntryBottomSheet
import `in`.calvirio.video.lite.R as LiteR
import action.ProfileActionResult
import activitycontext.getActivityContext
import ads.model.AdPlacement
import analytics.AnalyticsManager
import android.animation.ObjectAnimator
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import kotlin.jvm.internal.Ref
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.ParcelableSpan
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import viewextensions.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.model.CreationReactivationDetails
import app.banner.MojBlueSheetHost
import app.camera.params.CameraNavigateParam
import app.clicks.ClickListener
import app.clicks.DispatchingClickListener
import app.concurrency.ConcurrencyProviders
import app.creation.compose.ViewStubInflateListener
import app.di.AppConfigState
import app.favouritelist.PlaylistItem
import app.favouritelist.PlaylistSection
import app.favouritelist.PlaylistSectionListener
import app.imageloader.ImageCallback
import app.livestream.model3.LiveRingStatus
import app.livestream.model3.ScheduleEventStatus
import app.livestream.model3.SelfProfileCheersEntity
import app.media.model.AudioCategoriesModel
import app.model.BcpReferralDetails
import app.model.LoginNavigationData
import models.LoginResponse
import app.model.PageTypeDetail
import app.model.PlaylistOpenData
import app.model.ProfileFollowAndExitPrompt
import app.model.Referrer
import app.model.SourceReferrer
import app.model.UserState
import app.mojvideoplayer.coroutines.PlayerControlsView
import app.mojvideoplayer.coroutines.PlayerEventMarker
import app.onboarding.model.CreatorToolsData
import app.onboarding.model.ProfileViewersEntryData
import app.policy.PolicyPayloadCoroutine
import app.premium.RenewSubscriptionBannerInfo
import app.profile.coroutines.BadgeTouchListener
import app.profile.coroutines.CameraPermissionCoroutine
import app.profile.coroutines.FavouritesListCoroutine
import app.profile.coroutines.FilteredBadgeTouchListener
import app.profile.coroutines.GaltaNoLaunchCoroutine
import app.profile.coroutines.ListDetailsLaunchCoroutine
import app.profile.coroutines.OpenChatListCoroutine
import app.profile.coroutines.OpenMfcWebViewCoroutine
import app.profile.coroutines.OpenWebViewJob
import app.profile.coroutines.ProfileActionListener
import app.profile.coroutines.ProfileCardLaunchJob
import app.profile.coroutines.ProfileClickListener
import app.profile.coroutines.ProfileClickListener2
import app.profile.coroutines.ProfileEditClickLambda
import app.profile.coroutines.ProfileFlagToggler
import app.profile.coroutines.ProfileFlagUpdater
import app.profile.coroutines.ProfileInitCoroutine
import app.profile.coroutines.ProfileOwnerType
import app.profile.coroutines.ProfileStartLambda
import app.profile.coroutines.ProfileStripType
import app.profile.coroutines.ProfileSubscribeContent
import app.profile.coroutines.ProfileTabSelectedListener
import app.profile.coroutines.ProfileUserClickListener
import app.profile.coroutines.ProfileUserTapListener
import app.profile.coroutines.ProfileViewClickLambda
import app.profile.coroutines.ProfileViewClickLambda2
import app.profile.coroutines.ProfileViewInflateListener
import app.profile.coroutines.ProfileViewStubInflater
import app.profile.coroutines.ProfileViewsHideLambda
import app.profile.coroutines.ReferralNavigationCoroutine
import app.profile.coroutines.RemoveChildFragmentJob
import app.profile.coroutines.ScheduleLiveActivityHandler
import app.profile.coroutines.SelfProfileNavigationJob
import app.profile.coroutines.ShareProfileFallbackCoroutine
import app.profile.coroutines.ShareProfileWithActivityCoroutine
import app.profile.coroutines.ShowActiveMojPremiumSheetCoroutine
import app.profile.coroutines.ShowBlockUserSheetCoroutine
import app.profile.coroutines.ShowLoginFragmentAction
import app.profile.coroutines.ShowSelfProfileCoroutine
import app.profile.coroutines.StreakIconClickCoroutine
import app.profile.coroutines.SubscribeOptionsLambda
import app.profile.coroutines.ToolTipAction
import app.profile.coroutines.ToolTipActionListener
import app.profile.coroutines.UpdateBlueAccountCoroutine
import app.profile.coroutines.UrlClickHandler
import app.profile.coroutines.UserBioClickHandler
import app.profile.coroutines.ViewStubBinder
import app.profile.coroutines.ViewStubBinder2
import app.profile.coroutines.ViewStubInflater
import app.profile.coroutines.ViewStubPostBinder
import app.profile.coroutines.WebCardActionHandler
import app.profile.privacy.BlockActionEvent
import app.profile.ring.ImageLoaderUtils
import app.profile.ring.gone
import app.profile.ring.updateVisibility
import app.ralratia.CameraNavigator
import app.share.actions.ActionIcon
import app.share.actions.ActionIconBase
import app.share.actions.ShareConfig
import app.share.actions.ShareTarget2
import app.share.actions.SocialShareIcon
import app.sharehandler.ProfileShareUtil
import app.streak3.StreakDialogData
import app.streak3.StreakEntryData
import app.stream.StreamRepository
import app.suggestion.feed.SuggestionFeedAdapter
import app.suggestprofile.SuggestProfileViewHolder
import app.suggestprofile.ProfileSuggestionUtil
import app.suggestion.feed.SimilarAccount
import app.ui.binding2.BottomStripHolder
import app.ui.binding2.DoubleRecyclerBinding
import app.ui.binding2.LinearContainerBinding
import app.ui.binding2.ProfileExtraBinding
import app.ui.binding2.ProfileHeaderBinding
import app.ui.binding2.RootOnlyBinding
import app.ui.binding2.StripBinding
import app.ui.binding2.TextIconBinding
import app.ui.binding2.TextItemBinding2
import app.ui.binding2.UserProfileBinding
import app.ui.callbacks.LifecycleCallbacks
import app.ui.callbacks.LifecycleHelper
import app.ui.callbacks.MediaCallback
import app.ui.click.ClickDispatcher
import app.ui.dialog.MojAlertDialog
import app.util2.BadgeFilter
import app.util2.BadgePlacementKind
import app.util7.BundleExtras
import app.util7.launchContextSafeOnResume
import app.util7.safeLifecycleScope
import app.videoplayer.coroutines.VideoPlayerListener
import app.webcard.WebAction
import appupdate.PlacementSource
import badgeclicks.ProfileBadgeClickListener
import app.notifications.NotificationType
import permissions.PermissionUtils
import cards.ProfileCardMeta
import chat.ChatViewModel
import clicks.SocialMoreClickListener
import collections.ComposableLambdas
import compat.ContextColors
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import coroutines.CoroutineLauncher
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import deeplink.DeepLinkUtils
import dispatch.mainDispatcher
import dispatchers.DispatcherProvider
import dispatchers.ApplicationDispatcherProvider
import dispatchers.DispatcherProvider2
import dispatchers.backgroundDispatcher
import dispatchers.dispatcher
import display.DisplayUtils
import extensions.FragmentActions
import extensions.ViewVisibility
import extensions.recordException
import feed.ParentFeedCallback
import fragmentext.launchSafely
import fragmentresults.InterstitialCloseListener
import headerclicks.ProfileHeaderClickListener
import i70.Dispatcher
import imageloader.loadImage
import imageloader.loadImageWithOptions
import inflation.NudgeInflateListener
import intentcallback.IntentResultCallback
import java.io.File
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import fragmentutils.fragmentScope
import lifecycleutils.LifecycleUtils
import app.deeplink.LiveStreamInteractor
import livestreamschedule.ScheduleStatusHolder
import mo0.ProfileScreenTracker
import moj.core.base.ToastHost
import moj.core.ui.R as CoreUiR
import moj.core.ui.custom.customText.CustomTextView
import moj.dwelltime.R as DwellTimeR
import moj.feature.chat.share.presentation.ui.ShareMessageBottomFragment
import moj.feature.share.ui.ShareFragment
import `in`.calvirio.sharechat.feed.lensmoj.ShareSource
import com.google.gson.Gson
import app.ui.binding2.TrophySegmentBinding
import mvi.setSubscriptionSheetState
import navigation.AppNavigator
import navigation.CreationStreakNavigator
import navigation.CreatorHubNavigator
import navigation.CreatorReferralNavigator
import navigation.MojSpotNavigator
import navigation2.ActivityLauncher
import navigation2.AnalyticsNavigator
import navigation2.NavigationUtil
import navigation2.NavigationUtils
import navigation2.Navigator
import navigation2.RewardsNavigator
import notification.ui.ChatStateContent
import profilepager.ProfilePagerAdapter.Tab
import permissions.hasCameraPermissions
import player.PlayManagerUtils
import app.profile.coroutines.ShowReportSheetCoroutine
import profileactions.ActionIconClickListener
import profileactions.InviteSlotJoinSource
import profileactions.MutableBooleanState
import profilebindings.ImageTextLayoutBinding
import profilebindings.ProfileToolbarBinding
import profilecore.GiftEntryClickListener
import app.profile.coroutines.LikedFeedPrivacyManager
import profilecore.ProfileType
import profilepager.ProfilePagerAdapter
import profiletabs.TabRefreshListener
import profileviews.BottomStripBinding
import profileviews.StoryRingBinding
import refresh.ProfileRefreshListener
import screencallback.ScreenCallback
import shareinfo.PostPackageInfo
import sharepackage.SharePackage
import sharechat.library.cvo.AudioEntity
import sharechat.library.cvo.Badge
import sharechat.library.cvo.BlockStatus
import sharechat.library.cvo.LikedFeedPrivacy
import sharechat.library.cvo.ListType
import sharechat.library.cvo.LiveStreamLink
import sharechat.library.cvo.SnapLens
import sharechat.library.cvo.UserEntity
import sharechat.library.cvo.WebCardObject
import sharechat.library.cvo.chat.MessageType
import sharechat.library.cvo.experiments.FeedUIRevampVariant
import sharechat.library.cvo.experiments.PlaylistVariant
import sharing.ShareResultListener
import messages.showSnackbar
import social.ProfileSocialListener
import social.SocialProfileListener
import state.toMutableState
import stories.StoryPreview
import tabs.ProfileTabListener
import mvp.BasePresenter
import uiutils.convertDpToPx
import viewutils.dpToPx
import app.util7.dpToPx
import uiutils.recordException2
import util.getAudioFilePath
import util.openLiveStreamLink
import moj.feature.live_stream_presentation.ui.LiveStreamActivity
import app.util7.viewLifecycleScope
import utils.ClickableUrlSpanHolder
import app.util7.filterBadgesWithText
import utils.removeTrailingSlash
import videosharing.VideoSharingRevampVariant
import viewext.ViewUtils
import viewlookup.ViewLookup
import app.profile.ring.hideView
import app.profile.ring.showView
import viewutils.removeLiveRing
import viewutils.removeStoryRing
import app.profile.ring.setOnViewClick
import app.profile.ring.setVisible
import viewutils.setupLiveRing
import viewutils.setupStoryRing
import webcard.WebCardCallback

@AndroidEntryPoint
class ProfileFragmentMoj :
    Hilt_ProfileFragmentMoj<ProfileFragmentView>(),
    ProfileFragmentView,
    AppBarLayout.OnOffsetChangedListener,
    ParentFeedCallback,
    MediaCallback,
    VideoPlayerListener,
    BadgeAdapter.OnBadgeClickListener,
    ProfileActionListener,
    PlaylistSectionListener,
    ToolTipActionListener,
    ReferralEntryBottomSheet.Listener,
    FollowPromptBottomSheet.Listener,
    IntentResultCallback,
    SubscriptionBellIconBottomSheetFragment.NotifyTypeListener,
    ProfileTabListener,
    ProfileSocialListener,
    SocialProfileListener,
    ScreenCallback,
    ToastHost,
    rr1.ShareBottomSheetListener,
    login.LoginListener {

    /**
     * Companion values are shared by every instance of this fragment, so a value written by one
     * profile screen, such as pendingWebCardJson or profileReferrerTag, is still there when
     * another profile opens.
     */
    companion object {
        @JvmField
        var pendingTrackingSource: String? = null

        var defaultSource: String = ""

        /**
         * Used as the pager's offscreen page limit in setupProfileTabs for every tab layout except
         * the three-tab one that includes creator analytics. It is a var, so it can be changed at
         * runtime for all later tab setups.
         */
        @JvmField
        var DEFAULT_OFFSCREEN_LIMIT = 1

        /**
         * With three tabs, a limit of 2 keeps every page alive whichever tab is selected. Example:
         * on POST, pages LIKED_POST and CREATOR_ANALYTICS are both within two positions.
         */
        @JvmField
        var CREATOR_OFFSCREEN_LIMIT = 2

        /**
         * Passed to NavigationUtils.openFollowers in setPinned. It is emptied there after a
         * non-lifetime open, so a tag is consumed by one followers screen.
         */
        @JvmField
        var profileReferrerTag = ""

        /**
         * The referrer given to presenter.launchListSelection and presenter.createPlaylist from
         * onSectionClicked.
         */
        var profileReferrer: String = ""

        /**
         * Read in onCreate to build profileOpenAction and in setupProfileTabs for the post event.
         * The same key string is written by newArguments.
         */
        private const val ARG_REFERRER_POST_ID = "ARG_REFERRER_POST_ID"

        /**
         * readProfileArguments reads this key and falls back to REFERRER. setActionsEnabled
         * compares it with "login".
         */
        const val PROFILE_OPEN_REFERRER = "PROFILE_OPEN_REFERRER"

        /**
         * Holds the profile user's id. onCreate reads it, and updateProfileUser rewrites it so
         * that later argument reads see the new user.
         */
        const val IDENTIFIER = "IDENTIFIER"

        /**
         * Page name given to WebAction when a pending web card action resumes after permission
         * request 1001 is granted.
         */
        const val MY_PROFILE_PAGE = "Profile"

        /**
         * JSON of a web card that is waiting for a permission. onRequestPermissionsResult parses
         * it with WebCardObject.parse under code 1001, and does nothing while it is null.
         */
        var pendingWebCardJson: String? = null

        @JvmField
        var defaultCount = 2

        /**
         * Builds the argument Bundle for this fragment. The key names must match those read in
         * onCreate, readProfileArguments, setupProfileTabs and onViewCreated, because every read
         * uses the raw string.
         */
        fun newArguments(
            fetchType: Int,
            identifier: String,
            referrerStr: String,
            isActivity: Boolean = false,
            infoDbOnly: Boolean = false,
            isSelfProfile: Boolean = false,
            referrerPostId: String? = null,
            profileOpenReferrer: String? = null,
            referrer: SourceReferrer = SourceReferrer(null),
            preOpenSuggestion: Boolean = false
        ): Bundle = Bundle().apply {
            // Example: newArguments(1, "u1", "feed") stores FETCH_TYPE 1, IDENTIFIER "u1" and
            // REFERRER "feed". readProfileArguments then sends fetch type 1 and user "u1" to the
            // presenter.
            putInt("FETCH_TYPE", fetchType)
            putString("IDENTIFIER", identifier)
            putString("REFERRER", referrerStr)
            // A null profileOpenReferrer is stored as a null mapping. Bundle.getString(key,
            // default) returns the default for a null value, so readProfileArguments then uses
            // REFERRER instead.
            putString("PROFILE_OPEN_REFERRER", profileOpenReferrer)
            putBoolean("IS_ACTIVITY", isActivity)
            putBoolean("ARG_INFO_DB_ONLY", infoDbOnly)
            putBoolean("ARG_IS_SELF_PROFILE", isSelfProfile)
            putString("ARG_REFERRER_POST_ID", referrerPostId)
            putBoolean("ARG_PRE_OPEN_SUGGESTION", preOpenSuggestion)
            // The SourceReferrer goes into the bundle through the BundleExtras helper rather than
            // under a plain key.
            BundleExtras.putReferrer(this, referrer)
        }
    }

    var isLoaded = false

    /**
     * Read and reset in onBackPressed. While true and the liked tab is current, an exiting back
     * press switches to the posts tab instead of leaving the screen.
     */
    private var isSubscribeShown = false

    var newFollowGrowthBinding: TextIconBinding? = null

    var bannerBinding: TextItemBinding2? = null

    /**
     * Checked by showCarousel before inflating the extras stub and by showRewards before showing
     * the share icon. onDestroyView clears it.
     */
    var cheersBinding: ProfileExtraBinding? = null

    var storyRingBinding: StoryRingBinding? = null

    var bottomStripBinding: BottomStripBinding? = null

    /**
     * Set by setupListeners to reload the feed, returned by getOnDismissCallback, and cleared by
     * clearPresenter.
     */
    private var onDismissCallback: (() -> Unit)? = null

    /**
     * Starts as the IDENTIFIER argument in onCreate. bindProfile and updateProfileUser replace it.
     * It is passed to tab setup, badge tracking and setBio.
     */
    private  var profileUserId : String? = null

    /**
     * Root view holder. onViewCreated builds it only when every required child view is found, and
     * onDestroyView nulls it. That is why every use goes through a safe call.
     */
    var binding: BottomStripHolder? = null

    /**
     * showCarousel sets it the first time a non-creator's analytics dialog opens on a tablet, so
     * that dialog shows once. showCover also reads it to decide the follow option.
     */
    private var isFollowing = false

    var imageTextBinding: ImageTextLayoutBinding? = null

    var isNavigationEnabled = false

    /**
     * Toolbar binding whose bell icon onBellIconStateChanged swaps between filled and white.
     */
    var toolbarBinding: ProfileToolbarBinding? = null

    var isDeepLinkHandled = false

    /**
     * A header binding separate from headerBinding2. It carries the gifts entry, the subscription
     * nudge progress image, the profile badge and the wallet and cheers views read by showRewards.
     */
    private var headerBinding: ProfileHeaderBinding? = null

    /**
     * setTabsEnabled sets it to false when the viewer follows the user and to true otherwise.
     */
    var isCreatorMode = false

    /**
     * While true, one exiting back press is used up to hide the retry view instead of leaving.
     */
    private var isCoverVisible = false

    /**
     * Set by setFollowing and passed on to GaltaNoLaunchCoroutine from showFullProfile.
     */
    var isBottomSheetShowing: Boolean = false

    /**
     * Resolved in onCreate from the parent fragment first and the activity second. It is null when
     * neither implements PlayerEventMarker.
     */
    private var giftsDisplayHelper: PlayerEventMarker? = null

    /**
     * showFullProfile sets it true for "variant-1" or "variant-2". showTitle passes it to
     * showFollowerAnalytics.
     */
    private var isAnimating = false

    @Inject
    lateinit var mAppNavigatorLazy: Lazy<AppNavigator>

    /**
     * onFragmentUnselected clears it. onResume re-reads the arguments only while it is true and
     * three other flags also hold.
     */
    private var isInitialized = false

    @Inject
    lateinit var mStreamRepositoryLazy: Lazy<StreamRepository>

    /**
     * Set by showEmptyProfile and onFollowStatusChanged just before they call the activity's back
     * press, so onBackPressed takes its exit branch. onResume resets it.
     */
    private var isExiting = false

    var isMenuOpen = false

    /**
     * Set from the inverse of ARG_INFO_DB_ONLY in onViewCreated. When true, the profile is loaded
     * straight away there.
     */
    @JvmField
    var hasCheckedPolicy = false

    /**
     * A second injected field of the same type as presenter. onBackPressed only checks whether
     * this one is initialized before it calls presenter.
     */
    @Inject
    lateinit var mPresenter: ProfileMojView

    /**
     * Set by setLiveIndicator and set to true by onProfileShown.
     */
    var isVisibleToUser = false

    @Inject
    lateinit var mProfileShareUtilLazy: Lazy<ProfileShareUtil>

    @Inject
    lateinit var rewardsNavigatorLazy: Lazy<RewardsNavigator>

    /**
     * Held only for the view's lifetime; onDestroyView clears it.
     */
    var headerView: View? = null

    var userProfileBinding: UserProfileBinding? = null

    /**
     * Hidden by hidePolicyConsentStrip together with the strip views, and cleared in
     * onDestroyView.
     */
    private var policyView: PolicyView? = null

    @Inject
    lateinit var mGaltaNoNavigatorLazy: Lazy<CreatorHubNavigator>

    /**
     * Guards the one-time creation of the profile suggestion holder in setActionsEnabled.
     * onDestroyView detaches that holder only when this is set.
     */
    private var isVideoStarted = false

    /**
     * -1 means no tab. onBackPressed uses getOrNull, so -1 yields null there rather than an
     * exception.
     */
    var currentTabIndex = -1

    @Inject
    lateinit var mCreationStreakNavigatorLazy: Lazy<CreationStreakNavigator>

    // Creates a Boolean variable that is initially set to 'false'.
    var isCameraGranted: Boolean = false

    var isSubscribeEnabled = false

    @Inject
    lateinit var mAnalyticsManager: AnalyticsManager

    @Inject
    lateinit var deepLinkUtilsLazy: Lazy<DeepLinkUtils>

    /**
     * Makes showFullProfile launch the creator-hub follow prompt at most once per fragment
     * instance.
     */
    private var isFollowPromptShown = false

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

    /**
     * Created by setupProfileTabs. showProfileHeader and showFullProfile create tabs only while
     * this is null, so the tab set is fixed after the first bind.
     */
    var pagerAdapter: ProfilePagerAdapter? = null

    /**
     * handleName, coverImageUrl, badgeUrl and followStatusCache are copied from the user in
     * bindProfile. showMissionSheet, showUser and showMessage read them later, and clearCache
     * resets all four when another user's profile opens.
     */
    private var handleName: String? = null

    private var coverImageUrl: String? = null

    private var badgeUrl: String? = null

    var deepLinkAction: String? = null

    /**
     * bindProfile stores the user's picture URL here. showMessage uses it as the follow prompt's
     * image.
     */
    private var followStatusCache: String? = null

    var isBannerShown = false

    // Holds running jobs and animators so they can be cancelled together
    val items = ArrayList<Any>()

    val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Receives the result of a screen started for a schedule. It reads two serializable extras,
     * each of which is null when absent or of another type.
     */
    val cameraPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val scheduleReminder =
                result.data?.getSerializableExtra("scheduleReminder") as? ScheduleStatusHolder
            val scheduleStatus =
                result.data?.getSerializableExtra("scheduleEventStatus") as? ScheduleEventStatus

            // The first matching branch wins, so a reminder that is set takes precedence over a
            // deleted status in the same result. A result with neither extra changes nothing.
            when {
                scheduleReminder != null && scheduleReminder.isSet() -> {
                    // Both reminder branches update the schedule view model's subscription sheet
                    // state. Only the first value of the action differs: SUBSCRIBE_CURRENT here,
                    // null when unsubscribed.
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

                // Only reached when no reminder branch matched. The presenter is told the
                // scheduled event is gone.
                scheduleStatus != null && scheduleStatus.isDeleted() -> presenter.onScheduleEventDeleted()
            }
        }

    /**
     * Continues only when the returned intent has data and its all_camera_permission_granted flag
     * is true. A cancelled or denied result is dropped.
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
                // The request codes match those given to CameraPermissionCoroutine: 1001 from
                // webCardCallback and 1002 from openStoryCreation. A missing code reads as 0 and
                // matches neither branch.
                when (data.getIntExtra("camera_permission_code", 0)) {
                    // Both jobs run on a background dispatcher in the fragment's lifecycleScope,
                    // so they are cancelled when the fragment is destroyed.
                    1001 -> lifecycleScope.launch(
                        backgroundDispatcher(),
                        block = ProfileCardLaunchJob(this@ProfileFragmentMoj, null)
                    )

                    1002 -> lifecycleScope.launch(
                        backgroundDispatcher(),
                        block = SelfProfileNavigationJob(this@ProfileFragmentMoj, null)
                    )
                }
            }
        }
    }

    // Screen name depends on whether the fragment shows the user's own profile
    private val screenName: String by lazy {
        // Computed once, on first access. Later changes to the arguments do not change the name,
        // and a missing flag counts as not self.
        if (arguments?.getBoolean("ARG_IS_SELF_PROFILE") ?: false) "ProfileFragmentMoj" else {
            "ProfileMainFragmentV2"
        }
    }

    /**
     * Each wrapper below unwraps its dagger Lazy on first access, so a dependency is only created
     * when a code path needs it. Reading one before injection would fail on the lateinit field.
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

    val mNavigationUtils: NavigationUtils by lazy {
        mNavigationUtilsLazy.get()
    }

    private val liveStreamInteractor: LiveStreamInteractor by lazy {
        liveStreamInteractorLazy.get()
    }

    /**
     * Backed by renlaTraNavigatorLazy, declared further down, not by the similarly named
     * renlaTraNavigatiorLazy field.
     */
    private val renlaTraNavigator by lazy { renlaTraNavigatorLazy.get() }

    private val playManagerUtils: PlayManagerUtils by lazy {
        playManagerUtilsLazy.get()
    }

    val likedFeedPrivacyManager: LikedFeedPrivacyManager by lazy {
        likedFeedPrivacyManagerLazy.get()
    }

    init {
        val profileType = ProfileType.SELF
    }

    var isFirstResume = true

    var shouldVerticallyScrollNestedTabs = true

    /**
     * Set by showFullProfile. setupProfileTabs pairs it with the "creator-hub" referrer to choose
     * the analytics source.
     */
    private var abVariant: String? = null

    private var selectedTabIndex = 0

    /**
     * Copied from showFullProfile's argument and passed to the creator prompt coroutine.
     */
    private var isFirstLoad = false

    var shouldShowTabs = true

    /**
     * 24dp converted to pixels. It is lazy because requireContext only works once the fragment is
     * attached.
     */
    val dpValue by lazy {
        convertDpToPx(24, requireContext())
    }

    private val zalviZoNavigator: CreatorReferralNavigator by lazy {
        zalviZoNavigatorLazy.get()
    }

    /**
     * Every web card action reported back re-enters the camera permission flow with code 1001.
     * handleWebCardClick passes this object inside a WeakReference, so this field is what keeps it
     * alive.
     */
    var webCardCallback: WebCardCallback = object : WebCardCallback {
        override fun onWebCardAction(webCardObject: WebCardObject?) {
            launchSafely(CameraPermissionCoroutine(1001, this@ProfileFragmentMoj, null))
        }
    }

    /**
     * Both view models are scoped to this fragment and survive configuration changes with it.
     */
    val policyConsentViewModel: PolicyConsentViewModel by viewModels()

    val liveStreamScheduleViewModel: LiveStreamScheduleViewModel by viewModels()

    // Selected and deselected icon for each profile tab
    val tabIconsMap: Map<ProfilePagerAdapter.Tab, Pair<Int, Int>> = mapOf(
        Pair(
            ProfilePagerAdapter.Tab.POST,
            Pair(R.drawable.profile_tabs_grid_selected, R.drawable.profile_tabs_grid_deselected)
        ),
        Pair(
            ProfilePagerAdapter.Tab.LIKED_POST,
            Pair(R.drawable.profile_liked_selected, R.drawable.profile_liked_deselected)
        ),
        Pair(
            ProfilePagerAdapter.Tab.CREATOR_ANALYTICS,
            Pair(R.drawable.ic_creator_insights_selected, R.drawable.ic_creator_insights_unselected)
        )
    )

    /**
     * The layout inflated for this screen. layoutId copies it at construction and getLayoutResId
     * returns that copy.
     */
    @JvmField
    val layoutResId = R.layout.fragment_profile_moj

    /**
     * Asks the policy view model to show its policy for the PROFILE page, with the given source
     * and referrer.
     */
    fun trackProfileView(source: String?, referrer: Referrer?) {
        policyConsentViewModel.showPolicy(source, "PROFILE", referrer)
    }

    /**
     * Opens a profile web card. Deep-link cards go to the native shop opener, and other types go
     * through WebAction's navigation. The method reads its collaborators from fragmentView rather
     * than from this.
     */
    fun handleWebCardClick(
        source: String?,
        webCardObject: WebCardObject?,
        fragmentView: ProfileFragmentMoj,
        cardMeta: ProfileCardMeta?
    ) {
        // A null source, card or detached context ends the call before anything is reported.
        val resolvedSource: String = source ?: return
        val webCard = webCardObject ?: return
        val activityContext = fragmentView.context ?: return

        // The card's priority, or null without card meta, is sent to the presenter before either
        // branch runs.
        fragmentView.presenter.onErrorReceived(cardMeta?.getPriority())

        if (webCard.type == "deeplink") {
            val deepLinkUrl = webCard.deepLinkUrl
            // A deep-link card whose URL does not contain the checked host string does nothing
            // further.
            if (deepLinkUrl != null && deepLinkUrl.contains("mojapp.in")) {
                val deeplinkUtils = fragmentView.deepLinkUtils
                deeplinkUtils.openMojShopNative(
                    activityContext,
                    webCard.deepLinkUrl ?: "",
                    fragmentView.presenter.getSource()
                )
            }
        } else {
            // Stored statically before navigating, so it can still be read after the navigation
            // returns.
            pendingTrackingSource = resolvedSource
            // The callback is wrapped weakly, so the web action does not hold this fragment alive
            // after its view goes away.
            WebAction(activityContext, "Profile").reactNavigation(
                webCard,
                WeakReference<WebCardCallback>(fragmentView.webCardCallback)
            )
        }
    }

    /**
     * Starts story creation. The camera is preloaded first in either case, so it is warm whether
     * permission is already held or is requested.
     */
    fun openStoryCreation(fragmentView: ProfileFragmentMoj) {
        val activityContext = fragmentView.context ?: return

        fragmentView.cameraNavigatorLazy.get().preloadCamera()

        // With camera permission the presenter is called with the "selfProfile_story" referrer.
        // navigateToCameraScreen checks for the "_story" suffix to open in story mode.
        if (hasCameraPermissions(activityContext)) {
            fragmentView.presenter.playAudio(
                null,
                null,
                "selfProfile_story"
            )
        } else {
            // Without permission, code 1002 is requested. onRequestPermissionsResult and
            // activityResultLauncher both continue with code 1002 once it is granted.
            fragmentView.launchSafely(CameraPermissionCoroutine(1002, fragmentView, null))
        }
    }

    /**
     * Opens a URL in a web view through OpenWebViewJob. openTermAndConditions defaults to false.
     */
    fun launchCommand(
        url: String?,
        source: String?,
        openTermAndConditions: Boolean = false
    ) {
        launchSafely(OpenWebViewJob(url, source, this, null, openTermAndConditions))
    }

    /**
     * Does nothing when the referral status has no web action. Otherwise the action is serialised
     * to JSON with gson for the MFC web view coroutine.
     */
    fun sharePostCard(status: BcpReferralDetails) {
        status.getStatus()?.getWebAction()?.let {
            val webActionJson = gson.toJson(it)
            launchSafely(OpenMfcWebViewCoroutine(webActionJson, this, null))
            // The presenter records the open right after the launch, without waiting for the
            // coroutine.
            presenter.onMfcCardOpened()
        }
    }

    /**
     * The presenter is updated first, then the toolbar bell shows filled for subscribed and white
     * otherwise.
     */
    override fun onBellIconStateChanged(userId: String?, isSubscribed: Boolean) {
        presenter.onBellIconStateChanged(userId, isSubscribed)
        toolbarBinding?.ivBellIcon?.setImageResource(
            if (isSubscribed) R.drawable.ic_bell_icon_filled else R.drawable.ic_bell_icon_white
        )
    }

    /**
     * The own profile uses the "my gifts" group and others' profiles use the gift icon. In both
     * cases the click listener is attached even when the entry is hidden.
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

    @JvmField
    var headerBinding2: ProfileHeaderBinding? = null

    /**
     * Binding of the main profile body inflated from the header stub. It is inflated only while
     * null and cleared in onDestroyView.
     */
    var binding2: UserProfileBinding? = null

    /**
     * Must be set before readProfileArguments runs. onCreate sets it from ARG_REFERRER_POST_ID,
     * and onRefresh can replace it.
     */
    lateinit var profileOpenAction: ProfilePostEvent

    @Inject
    lateinit var dispatchers: ConcurrencyProviders

    /**
     * Styles the follow button for another user's profile. Example: isFollowing false and
     * isFollowBack true shows "follow back" on the follow style and sets isCreatorMode to true.
     */
    override fun setTabsEnabled(isFollowing: Boolean, isFollowBack: Boolean) {
        if (isFollowing) {
            binding2?.apply {
                textName.setBackgroundResource(R.drawable.bg_rect_cr8_light_black)
                textName.setTextColor(
                    ContextColors.getColor(
                        requireContext(),
                        R.color.moj_handle_white
                    )
                )
                textName.setText(LiteR.string.following)
            }
            isCreatorMode = false
        } else {
            binding2?.apply {
                textName.setBackgroundResource(R.drawable.bg_rect_cr_8_follow)
                textName.setTextColor(ContextColors.getColor(requireContext(), DwellTimeR.color.black))
                textName.setText(
                    if (isFollowBack) LiteR.string.follow_back
                    else LiteR.string.follow
                )
            }
            isCreatorMode = true
        }
        // The header's follow label copies whatever text the button ended up with. When binding2
        // is null, the header label is set to null.
        headerBinding2?.textFollowLabel?.text = binding2?.textName?.text
    }

    /**
     * Does nothing without an activity or while the activity is finishing, because showing a sheet
     * then could fail.
     */
    fun openSocialMediaLinks(screen: String) {
        activity?.apply {
            if (!isFinishing) {
                SocialMediaLinkFragment.show(
                    childFragmentManager,
                    screen,
                    false,
                    SourceReferrer(screen = "selfProfile")
                )
            }
        }
    }

    /**
     * The tooltip text reaches the inflated view only through the listener. A null binding or stub
     * shows nothing.
     */
    override fun showNudge(toolTipText: String) {
        binding?.toolTipStub?.apply {
            // The listener has to be attached before inflate() or it would miss the inflate
            // callback; inflation happens only while the stub still has a parent.
            setOnInflateListener(ProfileViewInflateListener(this@ProfileFragmentMoj, toolTipText, 0))
            if (parent != null) inflate()
        }
    }

    /** The creator tools nudge is the header's creator tools stub. */
    override fun showCreatorToolsNudge(show: Boolean) = setHeaderVisible(show)

    /**
     * The live-stream creator nudge reuses showNudge with its own string resource.
     */
    override fun showLiveStreamCreatorOnBoardingNudge() = showNudge(getString(R.string.live_stream_creator_nudge))

    /**
     * Values land in views whose names differ from them: the follower count goes in textFollowing,
     * the following count in textViews, and likes in textLocation.
     */
    override fun showBadgeDetails(followerCount: String, followingCount: String, likesCount: String) {
        binding2?.apply {
            textFollowing.text = followerCount
            textViews.text = followingCount
            textLocation.text = likesCount
        }
    }

    /**
     * With isLikedPost true the liked tab is selected directly. Otherwise its icon is refreshed on
     * the main dispatcher, which likeTabCoroutine does only when the privacy is known.
     */
    fun handleLikedFeedPrivacy(likedFeedPrivacy: LikedFeedPrivacy?, isLikedPost: Boolean) {
        if (isLikedPost) {
            selectTab(Tab.LIKED_POST)
        } else {
            viewLifecycleScope.launch(DispatcherProvider.mainDispatcher()) {
                likeTabCoroutine(likedFeedPrivacy, this@ProfileFragmentMoj)
            }
        }
    }

    /**
     * Runs on the main dispatcher, so callers on other threads can hide the strip, the policy
     * strip and the policy view together.
     */
    fun hidePolicyConsentStrip() {
        viewLifecycleScope.launch(dispatchers.main()) {
            binding?.stripView?.hideView()
            binding?.policyStrip?.hideView()
            policyView?.hideView()
        }
    }

    /**
     * Builds the pager and tab layout. POST is always present, LIKED_POST is added when the
     * feature is on or the liked privacy is known, and CREATOR_ANALYTICS is added when enabled.
     */
    fun setupProfileTabs(
        userId: String,
        isCreatorAnalyticsEnabled: Boolean,
        isFeatureEnabled: Boolean,
        likedFeedPrivacy: LikedFeedPrivacy
    ) {
        val referrer = arguments?.getString("REFERRER")
        var source = "ProfilePage"
        // Example: referrer "creator-hub" with abVariant "variant-1" gives source "Notification".
        // Any other mix keeps "ProfilePage".
        if ("creator-hub" == referrer && abVariant == "variant-1") {
            source = "Notification"
        }
        // The source is wrapped in a Ref.ObjectRef, so the insights factory reads the value
        // through that holder.
        val creatorInsightsFragmentFactory =
            CreatorInsightFragmentFactory(Ref.ObjectRef<String>().also { it.element = source }, this)
        val savedProductsFragmentFactory = SavedProductsFragmentFactory
        // The referrer event names the post the profile was opened from, taken from
        // ARG_REFERRER_POST_ID.
        val sr = screenReferrer.toEventForPost(
            arguments?.getString("ARG_REFERRER_POST_ID")
        )
        val pagerAdapter =
            ProfilePagerAdapter(
                childFragmentManager,
                userId,
                likedFeedPrivacy,
                creatorInsightsFragmentFactory,
                savedProductsFragmentFactory,
                sr
            )
        // Swipe refresh, disabled in onViewCreated, is enabled here once tabs exist, and the
        // enable callback is told so.
        binding?.swipeRefreshLayout?.isEnabled = true
        getAnalyticsManager().apply {
            swipeRefreshView?.isRefreshing = false
            swipeRefreshView?.isEnabled = true
            swiperefreshEnableCallback?.invoke(true)
        }
        // Example: feature off, privacy UNKNOWN and analytics off gives [POST]. That single tab
        // hides the tab layout and uses the default offscreen limit.
        val tabs = mutableListOf(Tab.POST).apply {
            if (isFeatureEnabled || likedFeedPrivacy != LikedFeedPrivacy.UNKNOWN) {
                add(Tab.LIKED_POST)
            }
            cameraNavigatorLazy.get().prepare()
            if (isCreatorAnalyticsEnabled) {
                add(Tab.CREATOR_ANALYTICS)
            }
        }
        pagerAdapter.tabs = tabs
        // A single tab would give a tab strip with nothing to switch, so the tab layout shows only
        // from two tabs.
        if (tabs.size == 1) binding?.tabLayout?.hideView() else binding?.tabLayout?.showView()
        this.pagerAdapter = pagerAdapter
        binding?.viewPager?.adapter = pagerAdapter
        binding?.apply {
            // Example: [POST, LIKED_POST, CREATOR_ANALYTICS] gives the creator limit. [POST,
            // CREATOR_ANALYTICS] has two tabs and keeps the default.
            val offScreenLimit =
                if (tabs.size == 3 && tabs.contains(Tab.CREATOR_ANALYTICS)) {
                    CREATOR_OFFSCREEN_LIMIT
                } else {
                    DEFAULT_OFFSCREEN_LIMIT
                }
            viewPager.offscreenPageLimit = offScreenLimit
            tabLayout.setupWithViewPager(viewPager)
            tabLayout.setSelectedTabIndicatorColor(Color.WHITE)
            // Each tab's icon is set through launchProfileRefresh: index 0 as selected and the
            // rest as unselected, matching the pager's first page.
            pagerAdapter.tabs.forEachIndexed { index, _ ->
                if (index == 0) {
                    launchProfileRefresh(0, true)
                } else {
                    launchProfileRefresh(index, false)
                }
            }
            // The selected-tab listener is added each time this method runs. The callers run it
            // only while pagerAdapter is null.
            tabLayout.addOnTabSelectedListener(
                ProfileTabSelectedListener(pagerAdapter, this@ProfileFragmentMoj, this)
            )
        }
    }

    /**
     * Opens the audio editor for an audio entity. A resource URL that does not start with "http"
     * is used as the media URI as it is.
     */
    override fun navigateToAudioEditScreen(audioEntity: AudioEntity, referrer: String) {
        val audioCategoriesModel = AudioCategoriesModel(audioEntity = audioEntity).apply {
            if (!audioEntity.resourceUrl.startsWith("http")) {
                mediaUri = audioEntity.resourceUrl
            } else {
                // An http URL is resolved through getAudioFilePath for the current context. With
                // no context, mediaUri is left unset.
                this@ProfileFragmentMoj.context?.let { context ->
                    val uri = if (audioEntity.downloadedLocally && !audioEntity.resourceUrl.startsWith("http")) {
                        Uri.fromFile(File(audioEntity.resourceUrl))
                    } else {
                        Uri.parse(audioEntity.getAudioFilePath(context))
                    }
                    mediaUri = uri.toString()
                }
            }
        }
        // The editor opens only once the fragment is resumed. The model travels as gson JSON
        // together with its trim length in whole units.
        launchContextSafeOnResume { _, _ ->
            with(cameraNavigatorLazy.get()) {
                openAudioEditor(
                    childFragmentManager,
                    gson.toJson(audioCategoriesModel),
                    audioEntity.trimLength.toInt(),
                    "camera",
                    referrer
                )
            }
        }
    }

    /**
     * Opens the first link in the list as a live stream. A null list does nothing.
     */
    fun openProfilePicture(list: List<String>?) {
        list?.get(0)?.let {
            val bundle = Bundle()
            bundle.putString("referrer", "ProfilePicture")
            bundle.putString("currentScreen", screenReferrer.currentScreen ?: "")
            // joined_time is the current epoch time in milliseconds at the tap.
            bundle.putLong("joined_time", System.currentTimeMillis())
            // One's own profile opens one's own stream, as its host.
            bundle.putBoolean(LiveStreamActivity.EXTRA_HOST, presenter.isOwnProfile())
            context?.openLiveStreamLink(it, bundle)
        }
    }

    /**
     * Starts or restarts the profile load from the arguments. It needs profileOpenAction to be
     * set, which onCreate does.
     */
    fun readProfileArguments() {
        arguments?.apply {
            val fetchType = getInt("FETCH_TYPE")
            val userId = getString("IDENTIFIER")
            // A missing REFERRER becomes "Profile", and PROFILE_OPEN_REFERRER then falls back to
            // that value.
            val referrer = getString("REFERRER") ?: "Profile"
            val profileOpenReferrer = getString("PROFILE_OPEN_REFERRER", referrer)
            val isAutoFollow = getBoolean("IS_ACTIVITY")
            val isPostStickerLinkArg = getBoolean("ARG_IS_SELF_PROFILE")
            // A missing IDENTIFIER is sent as an empty string, not as null.
            presenter.onPostClicked(
                fetchType, userId.orEmpty(),
                referrer, profileOpenReferrer,
                isAutoFollow, isPostStickerLinkArg,
                profileOpenAction
            )
        }
    }

    override fun onResult(result: ProfileActionResult?) {
        if (result != null && currentTabIndex == 0) {
            binding?.linearContainer?.rootLayout?.hideView()
        } else {
            binding?.linearContainer?.rootLayout?.hideView()
        }
    }

    /**
     * Selects a tab and refreshes its icon. An absent tab gives index -1: ViewPager clamps that to
     * the first page, and updateTab ignores -1.
     */
    fun selectTab(tab: Tab) {
        binding?.apply {
            pagerAdapter?.apply {
                val index = tabs.indexOf(tab)
                viewPager.setCurrentItem(index, false)
                launchProfileRefresh(index, true)
            }
        }
    }

    /**
     * The presenter every callback in this class uses. getPresenter exposes it to Java as
     * requirePresenter.
     */
    @Inject
    lateinit var presenter: ProfileMojView

    @JvmName("requirePresenter")
    fun getPresenter(): ProfileMojView = presenter

    override fun getContext2(): Context? = context

    /**
     * Set by onViewCreated once binding exists. showFullProfile creates tabs only after this.
     */
    private var isReadyForTabs = false

    private var isFirstLoad2 = false

    var hasLoadedProfile = false

    /**
     * Binds badges and the gamification icon for a user. Nothing happens until binding2 exists.
     */
    override fun showUser(userEntity: UserEntity) {
        val profileBinding = binding2 ?: return
        binding2?.textStatus?.hideView()

        fun setBadges(badges: List<Badge>) {
            // Example: a badge limit of null allows 3 badges, kept only if placed for ALL or
            // PROFILE.
            val filteredBadges = BadgeFilter.filterBadges(
                userEntity.creatorBadgeDetails?.badgeLimit
                    ?: 3, badges,
                listOf(BadgePlacementKind.ALL, BadgePlacementKind.PROFILE)
            )

            // The header badge image is cleared before the list is rebound, so a previous user's
            // badge does not stay.
            headerBinding2?.apply{
                ivHeaderBadge.apply {
                    setImageDrawable(null)
                }
            }
            profileBinding.apply {
                rvBadges.setVisible(filteredBadges.isNotEmpty())
                imvProfileBadge.hideView()
                rvBadges.setOnTouchListener(BadgeTouchListener(this@ProfileFragmentMoj,filteredBadges))
            }
            headerBinding2?.apply {
                rvHeaderBadges.setOnTouchListener(FilteredBadgeTouchListener(this@ProfileFragmentMoj,filteredBadges))
            }

            profileBinding.rvBadges.adapter = BadgeAdapter(filteredBadges, this@ProfileFragmentMoj)
        }
        // An empty badge list takes the same clearing path as a null one: adapters and touch
        // listeners are removed from both lists.
        userEntity.creatorBadgeDetails?.badgesV2?.takeIf { it.isNotEmpty() }?.let(::setBadges)
            ?: run {
                headerBinding2?.apply{
                    ivHeaderBadge.apply {
                        setImageDrawable(null)
                    }
                }
                headerBinding2?.rvHeaderBadges?.adapter = null
                headerBinding2?.rvHeaderBadges?.setOnTouchListener (null)
                profileBinding.apply {
                    rvBadges.hideView()
                    imvProfileBadge.hideView()
                    rvBadges.setOnTouchListener(null)

                }
            }

        // badgeUrl comes from the latest bindProfile call. When it is present the gamification
        // image shows the level badge and opens on tap; when it is null the image is hidden.
        badgeUrl?.let {
            profileBinding.imvGamificationProfile.showView()
            profileBinding.imvGamificationProfile.loadImage(it)
            profileBinding.imvGamificationProfile.setOnClickListener(ProfileClickListener2(this,
                userEntity,
                1))
        } ?: run {
            profileBinding.imvGamificationProfile.hideView()
        }
    }

    /**
     * Shows the mission sheet with values cached by bindProfile.
     */
    fun showMissionSheet(userEntity: UserEntity){
        // toString on a null level id gives the text "null", not null.
        val level = userEntity.gamification?.user?.curLevel?.levelId.toString()
        val profileUrl = userEntity.userPic
        val frameUrl = badgeUrl
        val coverImageUrl = coverImageUrl

        // A sheet already added under the tag blocks another one, so repeated taps do not stack
        // sheets.
        if (childFragmentManager.findFragmentByTag("MissionMojiBottomSheet") == null) {
            val sheet = MissionMojiBottomSheet().apply {
                arguments = Bundle().apply {
                    // The keys cross over: "frame_url" gets the cached frame URL and "badge_url"
                    // gets the badge URL that is held in the local named frameUrl.
                    putString("frame_url", coverImageUrl)
                    putString("badge_url", frameUrl)
                    putString("level_number", level)
                    putString("profile_url", profileUrl)
                }
            }
            childFragmentManager.beginTransaction()
                .add(sheet, "MissionMojiBottomSheet")
                .commit()
        }

    }

    /**
     * Shows a compose tooltip over the second tab. Nothing happens when the binding or that tab is
     * missing.
     */
    override fun showToastMessage(userHandle: String) {
        binding?.let { profileBinding ->
            val targetTab = profileBinding.tabLayout.getTabAt(1)
            targetTab?.view?.let { iconTab ->
                val context = requireContext()
                // A generated id gives the added view a unique id within the root.
                val composeView = ComposeView(context).apply {
                    setContent { ProfileTabComposeContent(iconTab, this@ProfileFragmentMoj, userHandle, this) }

                    id = View.generateViewId()
                }

                (view as ViewGroup).addView(
                    composeView, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                // The overlay takes the tab's x position and sits just below the app bar. The root
                // view must be a ViewGroup for the cast above to work.
                composeView.x = iconTab.x
                composeView.y = profileBinding.appBarLayout.height.toFloat()
            }
        }
    }

    /**
     * An empty badge URL shows nothing. Otherwise the premium sheet opens once the fragment is
     * resumed.
     */
    override fun showCreatorCard(
        badgeUrl: String,
        creatorName: String?,
        creatorHandle: String?,
        creatorTitle: String?,
        isVerified: Boolean
        ) {
        if (badgeUrl.isNotEmpty()) {
            launchContextSafeOnResume(
                ShowActiveMojPremiumSheetCoroutine(this@ProfileFragmentMoj, badgeUrl, creatorName, creatorHandle, isVerified, creatorTitle, null)
            )
        }
    }

    /**
     * isExiting is set before the back press, so onBackPressed treats it as leaving the screen.
     */
    override fun showEmptyProfile() {
        isExiting = true
        activity?.onBackPressed()
    }

    /**
     * Switches this screen to another user.
     */
    fun updateProfileUser(profileId: String, referrer: String?) {
        // The new id and referrer are written into the arguments, so readProfileArguments and
        // later argument reads see them.
        arguments?.putString("IDENTIFIER", profileId)
        arguments?.putString("REFERRER", referrer)
        this.profileUserId = profileId
        // The app bar is expanded without animation, so the new profile starts from the top.
        binding?.appBarLayout?.setExpanded(true, false)
        readProfileArguments()
    }

    /**
     * Binds another user's profile.
     */
    override fun showProfileHeader(
        userEntity: UserEntity,
        isFollowPromptEligible: Boolean,
        liveRingStatus: LiveRingStatus,
        isSelfProfile: Boolean
    ) {
        // Records the profile as the app-update placement before binding.
        updatePlacement(PlacementSource.Profile)
        val profileOwnerType = ProfileOwnerType.SELF
        binding?.viewPager?.showView()

        headerBinding2?.ivShare?.showView()


        // The click listener is attached before bindProfile, so the button responds as soon as it
        // shows.
        binding2?.btnGaltaNo?.setOnViewClick(ProfileFragmentHideSheetClickListener(this))
        bindProfile(userEntity, false, liveRingStatus, false)

        // Blocked in either direction turns the button into a dark "user not found" label.
        // Otherwise it shows the follow state.
        if (userEntity.blockStatus?.status == BlockStatus.BLOCKED_EACH_OTHER
            || userEntity.blockStatus?.status == BlockStatus.BLOCKED_BY_THEM
        ) {
            binding2?.apply {
                btnGaltaNo.setBackgroundResource(R.drawable.shape_rectangle_rounded_corner_dark_moj)
                btnGaltaNo.setTextColor(ContextCompat.getColor(requireContext(), LiteR.color.mv_white))
                btnGaltaNo.setText(R.string.user_not_found)
            }
        } else {
            setTabsEnabled(userEntity.isFollowing, userEntity.followsMe)
        }

        // Tabs are created only once. Here creator analytics and the feature flag are off, so the
        // liked tab appears only when privacy is known.
        if (pagerAdapter == null) {
            setupProfileTabs(userEntity.userId.orEmpty(), false, false, userEntity.likedFeedPrivacy)
        }
        handleLikedFeedPrivacy(userEntity.likedFeedPrivacy, false)

        // The tab strip shows only when there is more than one tab.
        pagerAdapter?.tabs?.size?.let { postsCount ->
            binding?.tabLayout?.setVisible(postsCount > 1)
        }
        // Example: followerCount 100 passes false and 101 passes true, because the check is
        // strictly greater than 100.
        pagerAdapter?.updateProfile(
            userEntity.userId.orEmpty(),
            isFollowPromptEligible,
            userEntity.followerCount > 100L,
            userEntity.likedFeedPrivacy
        )
        if(binding!=null) {
            headerBinding2?.ibHeaderAction?.showView()
        }
        setupSocialLinks(userEntity)

        binding2?.apply {
            // The action button reads "message" and shows only when isSelfProfile is true.
            btnProfileAction.text = getString(LiteR.string.message)
            btnProfileAction.setVisible(isSelfProfile)
            newMarkerGaltaNo.hideView()
        }

        // The flag shows only when the news publisher status is exactly "VERIFIED".
        bindNewsPublisherFlag(userEntity, "VERIFIED" == userEntity.newsPublisherStatus)

        hasLoadedProfile = userEntity.isFeatured

        presenter.onPause()
    }

    /**
     * Undoes showBadge's gradient: the header gradient view is reset to black and hidden, and the
     * image background is removed.
     */
    fun clearHeaderBackground() {
        headerBinding2?.apply {
            gradientView.setBackgroundColor(Color.BLACK)
            gradientView.hideView()
        }
        binding2?.ivImage?.background = null
    }

    /**
     * Resets the screen's state when its page is left.
     */
    override fun onFragmentUnselected() {
        isInitialized = false
        // The presenter calls are guarded because this can run before injection has finished.
        if (::presenter.isInitialized) {
            presenter.setVerifiedLabel("onFragmentUnselected", true)
            presenter.setBlocked(false)
            presenter.setPrivate(false)
            setHeaderVisible(false)
            if (binding?.strip?.root?.isVisible == true) {
                binding?.strip?.root?.hideView()
            }
        }
    }

    /**
     * Binds the viewer's own profile. The order matters: flags first, then the bind, buttons,
     * creator tools, header, prompts and policy, and tabs last.
     */
    override fun showFullProfile(
        userEntity: UserEntity,
        isSelfProfile: Boolean,
        abVariant: String?,
        isFirstLoad: Boolean,
        isFirstLoad2: Boolean,
        isFollowPromptEligible: Boolean,
        creatorToolsData: CreatorToolsData?,
    ) {

        // Example: "variant-2" or "variant-1" enables the animation; null or any other value
        // disables it.
        isAnimating = abVariant == "variant-2" ||
                abVariant == "variant-1"
        this.isFirstLoad = isFirstLoad
        this.isFirstLoad2 = isFirstLoad2
        updatePlacement(PlacementSource.Profile)

        binding2?.ivCover?.hideView()
        presenter.showDivider()

        // The hamburger is shown first, and the self-profile branch below hides it together with
        // the share icon.
        headerBinding2?.ivHamburger?.showView()

        this.abVariant = abVariant

        val profileOwnerType = ProfileOwnerType.SELF
        // The screen is placed for the own profile, so share and menu hide.
        if (isSelfProfile) {
            headerBinding2?.apply {
                ivShare.hideView()
                ivHamburger.hideView()
            }
        }
        // A live ring status of (false, false) keeps the live ring off on one's own profile.
        bindProfile(userEntity, true, LiveRingStatus(false, false), false)

        presenter.hideEmptyState()
        // The action button becomes "edit profile" and the other button is hidden until the
        // creator tools below decide.
        binding2?.apply {
            btnProfileAction.showView()

            btnProfileAction.setTextColor(ContextCompat.getColor(requireContext(), LiteR.color.mv_white))
            btnProfileAction.setText(R.string.editprofile)
            btnGaltaNo.hideView()
        }

        binding2?.btnGaltaNo?.run {
            setTextColor(ContextCompat.getColor(requireContext(), DwellTimeR.color.black))
        }
        setupSocialLinks(userEntity)

        // Without creator tools data, the creator hub button keeps its hidden state from above.
        if (creatorToolsData != null) {
            presenter.setVisibilityFlag(creatorToolsData.isCreatorToolsEnabled)
            // The text and visibility change only while isCameraGranted; the click listener below
            // depends only on the tools being enabled.
            if (isCameraGranted) {
                binding2?.apply {
                    btnGaltaNo.text = creatorToolsData.ctaText
                        ?: getString(R.string.creator_hub)
                    newMarkerGaltaNo.setVisible(creatorToolsData.isCreatorToolsEnabled && creatorToolsData.isMarker)
                    btnGaltaNo.setVisible(creatorToolsData.isCreatorToolsEnabled)
                }
            }
            if (creatorToolsData.isCreatorToolsEnabled) {
                binding2?.btnGaltaNo?.setOnClickListener(ClickListener(this, 7, creatorToolsData))
            }
        }
        // One's own profile: the creator hub's viewers entry (a creator's carousel).
        if (isSelfProfile) launchContextSafeOnResume { _, _ ->
            showCarousel(getProfileHeaderViewModel().fetchAnalyticsSummary(), creatorToolsData?.isCreatorToolsEnabled == true, false, false)
        }

        // The header handle is refreshed from the presenter's user, then the presenter is told
        // this is not a resumed self-profile update.
        refreshHeader()
        presenter.updateSelfProfile(false)

        // Launches the follow prompt at most once, and only when the referrer is "creator-hub" and
        // the variant is "variant-2".
        fun showCreatorPrompt(arguments: Bundle?) {
            val referrer = arguments?.getString("REFERRER")
            if (!isFollowPromptShown && "creator-hub" == referrer && abVariant == "variant-2") {
                isFollowPromptShown = true

                launchContextSafeOnResume(
                    GaltaNoLaunchCoroutine(
                        this@ProfileFragmentMoj,
                        "Notification", true, isFirstLoad, false, isFirstLoad2,
                        isFollowPromptEligible, null, isBottomSheetShowing, null
                    )
                )
            }
        }

        // Called with the current arguments after the local function is defined, so the prompt
        // decision happens after the header has been bound.
        showCreatorPrompt(arguments)
        val model = policyConsentViewModel
        // The payload coroutine runs in the view model's scope, so it outlives this view.
        model.viewModelScope.launch(block = PolicyPayloadCoroutine(model, "PROFILE", null))
        // The self-profile coroutine is tied to the view lifecycle and is cancelled when the view
        // is destroyed.
        viewLifecycleScope.launch(block = ShowSelfProfileCoroutine(this@ProfileFragmentMoj, null))

        bindNewsPublisherFlag(userEntity, "VERIFIED" == userEntity.newsPublisherStatus)
        hasLoadedProfile = userEntity.isFeatured

        binding?.viewPager?.showView()

        // Tabs are created once, when the view is bound (isReadyForTabs).
        if (pagerAdapter == null) {
            // Before onViewCreated has bound the view, no tabs are made here. A later call after
            // binding will create them.
            if (isReadyForTabs) {
                // Creator analytics is enabled only for "variant-1", and the liked tab is always
                // included here because the feature flag is passed as true.
                setupProfileTabs(userEntity.userId.orEmpty(), abVariant == "variant-1", true, userEntity.likedFeedPrivacy)

                val referrer = arguments?.getString("REFERRER")
                // A creator-hub open under "variant-1" lands on the analytics tab.
                if ("creator-hub" == referrer && abVariant == "variant-1") {
                    selectTab(ProfilePagerAdapter.Tab.CREATOR_ANALYTICS)
                }
            }
        }
        // Passing true selects the liked tab on the own profile.
        handleLikedFeedPrivacy(userEntity.likedFeedPrivacy, true)
        pagerAdapter?.updateProfile(
            userEntity.userId.orEmpty(),
            false,
            false,
            userEntity.likedFeedPrivacy
        )
        presenter.onPause()

    }

    /**
     * Updates the follower badge call to action once the fragment is resumed. Null badge URL or
     * title becomes an empty string.
     */
    override fun showFollowerBadge(
        frameUrl: String?,
        badgeUrl: String?,
        badgeTitle: String?,
        isVisible: Boolean
    ) {
        binding2?.let {
            launchContextSafeOnResume { context, _ ->
                LeaderBoardCtaUpdater(isVisible, it, badgeUrl.orEmpty(), badgeTitle.orEmpty()).update(context)
            }
        }
    }

    @Inject
    lateinit var lazyProfileUseCase: Lazy<ProfileShareUtil>

    /**
     * Set by showStats and cleared by hideCarousel. getMojBlueBannerUpdate restores visibility
     * from it, and onResume requires it before re-reading the arguments.
     */
    private var isBannersShown = false

    @Inject
    protected lateinit var lazyAnalyticsManager: Lazy<ActivityLauncher>

    /**
     * Shows the banner tiles in the compose header. Nothing happens when the header view is
     * missing.
     */
    override fun showStats(screenType: String, banners: List<*>) {
        val composeHeader = binding2?.composeHeader ?: return
        isBannersShown = true
        composeHeader.setVisible(true)
        val model = liveStreamScheduleViewModel
        // The handlers are built outside setContent, so every recomposition reuses the same
        // instances.
        val onActionClick = WebCardActionHandler(this@ProfileFragmentMoj, screenType)
        val onScheduleClick = ScheduleLiveActivityHandler(this@ProfileFragmentMoj)
        val onInfoClick = SubscribeOptionsLambda(this@ProfileFragmentMoj)
        val onStartClick = ProfileStartLambda(this@ProfileFragmentMoj)
        composeHeader.setContent {
            MojBlueSheetHost(
                tiles = banners,
                callViewModel = model,
                onActionClick = onActionClick,
                onScheduleClick = onScheduleClick,
                onInfoClick = onInfoClick,
                onStartClick = onStartClick
            )
        }
    }

    /**
     * true shows the indicator drawable; false shows the plain add-user icon.
     */
    fun setAddUserIcon(enable: Boolean) {
        if (enable) binding2?.ivAvatarBadge?.setImageResource(CoreUiR.drawable.ic_add_user_indicator)
        else binding2?.ivAvatarBadge?.setImageResource(LiteR.drawable.ic_add_user)
    }

    /**
     * Both empty-badge views, in the body and in the header, are hidden.
     */
    override fun showNoBadges() {
        binding?.textEmptyBadges?.hideView()
        headerBinding2?.ivEmptyBadges?.hideView()
    }

    /**
     * The popup is tracked first with the source "profile" (lowercased), before the dialog is
     * shown.
     */
    override fun showStreakDialog(streakDialogData: StreakDialogData) {
        presenter.showGift(
            streakDialogData.streakCount,
            "popupShown",
            "Profile".lowercase(),
            streakDialogData.streakType
        )
        // The dialog waits for resume and is shown under its tag from its bundle of title,
        // description, icon, call to action and count.
        launchContextSafeOnResume { _, _ ->
            val dialog = StreakDialog()
            val bundle = Bundle()
            bundle.putString("title", streakDialogData.title)
            bundle.putString("desc", streakDialogData.description)
            bundle.putString("iconUrl", streakDialogData.icon)
            bundle.putString("ctaText", streakDialogData.ctaText)
            bundle.putInt("streakCount", streakDialogData.streakCount)
            dialog.arguments = bundle
            dialog.showSafely(childFragmentManager, "WinnerDialogFragment")
        }
    }

    /**
     * Runs updateTab in a lifecycle-scoped coroutine. updateTab launches its own coroutine for the
     * icon update.
     */
    fun launchProfileRefresh(position: Int, isLoading: Boolean) {
        lifecycleScope.launch(dispatcher()) {
            updateTab(position, isLoading)
        }
    }

    override fun hideSection() {
        headerBinding2?.ivEmptyPosts?.hideView()
        binding?.textEmptyPosts?.hideView()
    }

    /**
     * Nothing happens without the trophy segment. Visibility is decided once the fragment is
     * resumed.
     */
    override fun setStoryPreview(storyPreview: StoryPreview?, creatorId: String) {
        val exists = binding2?.lTrophySegment
        exists?.let {
            launchContextSafeOnResume { _, _ ->
                exists.apply {
                    showStoryPreviewV2(this@ProfileFragmentMoj, storyPreview, creatorId)
                }
            }
        }
    }

    /**
     * Opens the followers screen with the current referrer tag.
     */
    override fun setPinned(name: String?, isLifetimeroot: Boolean) {
        context?.run {
            NavigationUtils.openFollowers(
                this, "Profile", name, profileReferrerTag, isLifetimeroot
            )
            // A non-lifetime open consumes the tag, so the next open sends an empty one. A
            // lifetime open keeps it.
            if (!isLifetimeroot && profileReferrerTag.isNotEmpty()) profileReferrerTag = ""
        }
    }

    /**
     * The dismiss callback reloads the feed through the presenter. dispatchFinish is only sent
     * while the fragment is attached.
     */
    override fun setupListeners() {
        onDismissCallback = { presenter.reloadAndProcessFeed() }
        if (isAdded) {
            LifecycleHelper.dispatchFinish(this)
        }
    }

    /**
     * Binds a user's picture, ring, frame, names and stats, and caches the header values other
     * methods read later.
     */
    fun bindProfile(
        userEntity: UserEntity,
        isOwnProfile: Boolean,
        ringStatus: LiveRingStatus,
        isHandleSearch: Boolean,
    ) {
        // These cached values survive until the next bind or clearCache.
        profileUserId = userEntity.userId
        handleName = userEntity.handleName
        followStatusCache = userEntity.userPic

        coverImageUrl = userEntity.gamification?.user?.frame?.url
        badgeUrl = userEntity.gamification?.user?.curLevel?.badge?.url

        // A handle search hides the gamification badge and the badge icon in the header.
        if (isHandleSearch) headerBinding2?.apply {
            groupGamificationBadge.hideView()
            imvBadgeIcon.hideView()
        }

        var coverImage: ImageView? = null

        // The frame image exists only when the user has a frame URL. Its fixed id lets the ring
        // code and the ConstraintSet refer to it, and its padding is 8dp on each side.
        val frameUrl = coverImageUrl
        if (frameUrl != null) {
            coverImage = ImageView(requireContext())
            coverImage.loadImageWithOptions(frameUrl)
            coverImage.id = LiteR.id.gamification_profile_frame
            val size = dpToPx(8.0f, coverImage.context).toInt()
            coverImage.setPadding(size, size, size, size)
        }

        // The rest of the bind needs the body binding. A null binding2 skips straight to the
        // banner step at the end.
        binding2?.let { binding ->
            if (isHandleSearch) {
                binding.lTrophySegment.root.hideView()
                refreshTrophies()
            }
            binding.root.showView()
            // The presenter receives the user before the picture and rings are drawn.
            presenter.bindUser(userEntity)

            ImageLoaderUtils.loadProfilePlaceholder(
                binding.imvProfilePic, userEntity.userPic.orEmpty(), null
            )
            val list = userEntity.liveStreamLinkEntity?.livestreamLinksV2
            // Live ring only when the ring is interactive; screen-cast links need screen-cast support.
            if (!list.isNullOrEmpty() &&
                    ringStatus.isInteractive && (ringStatus.isScreenCast || !LiveStreamLink.isScreenCastLink(
                    list[0]
                ))
            ) {
                // Any story ring is removed first, so the profile shows only one ring.
                removeStoryRing(binding.rootView)
                binding.rootView.setupLiveRing(
                    binding.imvProfilePic,
                    liveOutLined = true,
                    coverImage = coverImage
                )
                // Both the picture and the frame open the first live link.
                binding.imvProfilePic.setOnClickListener {
                    openLiveStream(list)
                }
                coverImage?.setOnClickListener {
                    openLiveStream(list)
                }
            } else if (presenter.isStoriesEnabled()) {
                // Story ring branch. Ring setup errors are recorded and not thrown, so the name
                // and stats below are still bound.
                try {
                    var uploadStory: AppCompatImageView? = null
                    // The upload icon is made only for one's own profile, as both the caller and
                    // the presenter report it, and only when no view with that id is in the layout
                    // yet, so two icons with one id cannot appear.
                    if (isOwnProfile && presenter.isOwnProfile()) {
                        val view = binding2?.rootView?.getViewById(LiteR.id.on_story_icon)
                        if (view == null) {
                            uploadStory = AppCompatImageView(requireContext()).apply {
                                id = LiteR.id.on_story_icon
                                setPadding(0, dpToPx(6.0f, context).toInt(), 0, 0)
                                setImageDrawable(ContextCompat.getDrawable(context, CoreUiR.drawable.ic_create_story))
                                setOnClickListener {
                                    openStoriesEditPageWithFile(
                                        "Profile",
                                        "CameraProfile",
                                        "PrimarySingleCamera"
                                    )
                                }
                            }
                        }
                    }
                    // The live ring is removed before the story ring is set up.
                    removeLiveRing(binding.rootView, binding.imvProfilePic)
                    setupStoryRing(
                        binding.rootView,
                        binding.imvProfilePic,
                        uploadStory,
                        userEntity.activeStories,
                        userEntity.storyUnseen,
                        0.0f,
                        coverImage
                    )
                } catch (e: Exception) {
                    recordException2(binding, e, false)
                }

                binding.imvProfilePic.scaleType = ImageView.ScaleType.CENTER_CROP
                binding.imvProfilePic.setOnClickListener(
                    ProfileUserClickListener(
                        this, userEntity, isOwnProfile
                    )
                )
                coverImage?.setOnClickListener(
                    ProfileUserTapListener(this, userEntity, isOwnProfile)
                )
            } else {
                // Branch with neither ring: both rings are removed and the frame, if any, is laid
                // around the picture.
                removeLiveRing(binding.rootView, binding.imvProfilePic)
                removeStoryRing(binding.rootView)
                if (coverImage != null) {
                    val layoutRoot = binding.rootView
                    val profilePic: View = binding.imvProfilePic
                    // The picture gets 8dp margins on each side inside the frame.
                    val margin = dpToPx(8.0f, layoutRoot.context).toInt()
                    (profilePic.layoutParams as? ViewGroup.MarginLayoutParams)
                        ?.setMargins(margin, margin, margin, margin)
                    // The frame is drawn around the picture, so it is larger than it.
                    val frameExtra = dpToPx(32.0f, layoutRoot.context).toInt()
                    // Example: at a density of 2, a 200px picture with 64px extra (32dp) gets a
                    // 264px frame.
                    coverImage.layoutParams = ConstraintLayout.LayoutParams(
                        profilePic.layoutParams.width + frameExtra,
                        profilePic.layoutParams.height + frameExtra
                    )
                    // The view is added before the ConstraintSet clones the layout, so the set
                    // includes it.
                    layoutRoot.addView(coverImage)
                    // All four edges are tied to the picture's edges, which centres the frame on
                    // it.
                    val set = ConstraintSet()
                    set.clone(layoutRoot)
                    set.connect(
                        coverImage.id, ConstraintSet.START, profilePic.id, ConstraintSet.START
                    )
                    set.connect(
                        coverImage.id, ConstraintSet.END, profilePic.id, ConstraintSet.END
                    )
                    set.connect(
                        coverImage.id, ConstraintSet.TOP, profilePic.id, ConstraintSet.TOP
                    )
                    set.connect(
                        coverImage.id,
                        ConstraintSet.BOTTOM,
                        profilePic.id,
                        ConstraintSet.BOTTOM
                    )
                    set.applyTo(layoutRoot)
                    // Here a tap on the picture opens the user's live link, when there is one.
                    binding.imvProfilePic.setOnClickListener {
                        openLiveStream(userEntity)
                    }

                } else {
                    // Without a frame, the picture gets a stroke background and loses its click
                    // action.
                    binding.imvProfilePic.background =
                        ContextCompat.getDrawable(requireContext(), CoreUiR.drawable.bg_profile_pic_stroke)
                    binding.imvProfilePic.setOnClickListener(null)
                }
                binding.imvProfilePic.let {
                    it.scaleType = ImageView.ScaleType.CENTER_CROP
                }
            }
            // Both places show "@handle". A null handle shows as "@null".
            headerBinding2?.textHandle?.text = "@${userEntity.handleName}"
            binding.textTags.text = "@${userEntity.handleName}"
            binding.tvFullName.text = userEntity.userName
            // The presenter formats the follower, following and like counts.
            presenter.updateStats(
                userEntity.followerCount, userEntity.followingCount, userEntity.likeCount
            )
            // On one's own profile, with presenter.hasAudio() true and a trimmed name equal to
            // "MojUser", the name is hidden and the edit-name link is shown instead.
            if (presenter.hasAudio() && isOwnProfile && userEntity.userName?.trim() == "MojUser") {
                with(binding.tvFullName) { hideView() }
                with(binding.tvEditName) {
                    showView()
                    setOnViewClick { presenter.editProfileFromBio() }
                }
            } else {
                with(binding.tvEditName) { hideView() }
                with(binding.tvFullName) { showView() }
            }
            // Only one's own profile passes the follower and like counts on to setFollowerCount.
            if (isOwnProfile) {
                presenter.setFollowerCount(
                    userEntity.followerCount, userEntity.likeCount
                )
            }

            // The presenter reloads the page after the whole bind.
            presenter.reloadPage()
        }
        // A handle search hides the banner carousel and clears its flag. Otherwise the carousel's
        // previous visibility is restored once the fragment is resumed.
        if (isHandleSearch) {
            hideCarousel()
        } else {
            launchContextSafeOnResume { _, _ ->
                getMojBlueBannerUpdate()
            }
        }
    }

    /**
     * The second parameter alone decides. The callers pass whether the publisher status is
     * "VERIFIED".
     */
    fun bindNewsPublisherFlag(userEntity: UserEntity, isOwnProfile: Boolean) {
        if (isOwnProfile) {
            binding2?.let { binding ->
                binding.tvNewsPublisher.text = SpannableString(
                    userEntity.newsPublisherFlagData?.label
                        ?: getString(SharechatR.string.news_publisher)
                )
                binding.tvNewsPublisher.showView()
            }
        } else {
            binding2?.tvNewsPublisher?.hideView()
        }
    }

    /**
     * Cleared by showRelation when the new UI has no follow growth text.
     */
    var newFollowGrowthView: TextIconBinding? = null

    var hasPendingRefresh: Boolean = false

    /**
     * Backs the lazily read renlaTraNavigator.
     */
    @Inject
    lateinit var renlaTraNavigatorLazy: Lazy<MojSpotNavigator>

    /**
     * Shows the subscription nudge for a handle. Tapping it runs onSubscriptionNudgeClicked.
     */
    override fun showSubscriptionNudgeLayout(handleName: String) {
        binding?.subscriptionNudgeText?.setOnViewClick {
            onSubscriptionNudgeClicked()
        }
        headerBinding?.subscriptionNudgeProgressImg?.showView()
        binding?.subscriptionNudgeText?.showView()
        // The handle is put into the string resource's format placeholder.
        binding?.subscriptionNudgeText?.text =
            String.format(getString(R.string.subscription_notif_nudge_text), handleName)
    }

    /**
     * Shows the social links section when the user has an Instagram handle or external links,
     * and wires its click listeners; hides it otherwise.
     */
    fun setupSocialLinks(entity: UserEntity) {
        // A null handle counts as empty. The section shows when there is a handle or at least one
        // external link.
        val igHandle: CharSequence = entity.igHandle ?: ""
        if (entity.externalLinks.isNullOrEmpty() && igHandle.isEmpty()) {
            binding2?.groupSocial?.hideView()
        } else {
            binding2?.let {
                it.groupSocial.showView()

                // The numbers passed to each listener choose its action within that listener's
                // class.
                it.textAge.setOnClickListener(
                    ClickListener(this, 0, entity)
                )

                it.ivIcon.setOnClickListener(DispatchingClickListener(this, 7, entity))

                it.ivMore.setOnClickListener(SocialMoreClickListener(this, 6, entity))
            }
        }
    }

    /**
     * Refreshes one tab's icon as selected or not.
     */
    fun refreshTab(tab: ProfilePagerAdapter.Tab) {
        binding?.let { currentBinding ->
            pagerAdapter?.let { adapter ->
                val index = adapter.tabs.indexOf(tab)
                // An absent tab gives -1, which updateTab ignores. The icon is selected when the
                // tab is the strip's current selection.
                updateTab(index, currentBinding.tabLayout.selectedTabPosition == index)
            }
        }
    }

    /**
     * Cancels every Job and ObjectAnimator held in items. Items of other types are only dropped by
     * the clear.
     */
    override fun clearAnimations() {
        for (item in items) {
            if (item is Job) {
                item.cancel(null)
            }
            if (item is ObjectAnimator) {
                item.cancel()
            }
        }
        // The list is emptied, so a later call does not cancel the same objects again.
        items.clear()
    }

    /**
     * The tooltip and its arrow show only when the argument flag ARG_SHOW_BADGE_TOOLTIP is true.
     */
    override fun showBadgeTooltip() {
        if (arguments?.getBoolean("ARG_SHOW_BADGE_TOOLTIP") == true) {
            binding?.ivBadgeTooltipArrow?.setVisible(true)
            binding?.tvBadgeTooltip?.let { tooltip ->
                tooltip.setVisible(true)
                // Tapping the tooltip hides both the text and its arrow
                tooltip.setOnViewClick {
                    binding?.ivBadgeTooltipArrow?.setVisible(false)
                    binding?.tvBadgeTooltip?.setVisible(false)
                }
            }
        }
    }

    /**
     * Replaces the badge list and gamification image with the creator badge, in the body and in
     * the header.
     */
    override fun showProfileBadge(badgeUrl: String, creatorType: String?, verifiedName: String?) {
        binding2?.let {
            it.rvBadges.hideView()
            it.imvGamificationProfile.hideView()
        }
        binding2?.ivCreatorBadge?.let {
            it.loadImageWithOptions(badgeUrl)
            it.showView()
            it.setOnClickListener(com.facebook.login.e_2(this, 15))
        }
        headerBinding?.let {
            it.imvProfileBadge.loadImageWithOptions(badgeUrl)
            it.imvProfileBadge.setOnClickListener(ProfileBadgeClickListener(this, 14))
        }
        // Example: creatorType "Artist" with no verified name shows "Artist". Both present shows
        // the combined string. Only a name shows the admin string. Neither hides the view.
        binding2?.tvBlueAccountInfo?.let { view ->
            // Label depends on which of creator type and verified name are present
            val label = when {
                !creatorType.isNullOrEmpty() && verifiedName.isNullOrEmpty() -> creatorType
                !creatorType.isNullOrEmpty() && !verifiedName.isNullOrEmpty() ->
                    getString(R.string.moj_blue_creator_type_and_verified_name, creatorType, verifiedName)
                creatorType.isNullOrEmpty() && !verifiedName.isNullOrEmpty() ->
                    getString(R.string.moj_blue_admin_name, verifiedName)
                else -> ""
            }
            if (label.isNullOrEmpty()) {
                binding2?.tvBlueAccountInfo?.hideView()
            } else {
                // The blue account coroutine launches only when there is a label to show.
                launchContextSafeOnResume(UpdateBlueAccountCoroutine(this, null))
                view.showView()
                view.text = label
            }
        }
    }

    /**
     * The enabled icon is shown and the disabled one hidden in every case; isEnabled only sets the
     * view's enabled flag.
     */
    override fun showActionIcon(isEnabled: Boolean) {
        setActionState(isEnabled)
        binding2?.ivActionEnabled?.showView()
        binding2?.ivActionDisabled?.hideView()
        binding2?.ivActionEnabled?.setOnClickListener(ActionIconClickListener(1, this))
    }

    /**
     * Routes a tap on a lists section.
     */
    override fun onSectionClicked(
        type: PlaylistSection,
        listId: String?,
        listType: ListType,
        isMine: Boolean
    ) {
        when (type) {
            PlaylistSection.SEE_MORE -> {
                launchContextSafeOnResume(FavouritesListCoroutine(this, listType, "profile_list", null))
            }

            // For a playlist, launchListSelection runs and then the mine-or-other branch below
            // runs too, so one tap can trigger both.
            PlaylistSection.LIST -> {
                if (listType == ListType.PLAYLIST) {
                    presenter.launchListSelection(listId, profileReferrer)
                }
                // One's own list opens its options dialog. Another user's list opens its details
                // once the fragment is resumed. A null id does nothing.
                if (isMine) {
                    listId?.let {
                        presenter.openListOptionsDialog(it, listType)
                    }
                } else {
                    listId?.let { listId1 ->
                        launchContextSafeOnResume(ListDetailsLaunchCoroutine(listId1, this, "profile_list", null))
                    }
                }
            }

            PlaylistSection.CREATE_PLAYLIST -> {
                presenter.createPlaylist(profileReferrer)
            }
            PlaylistSection.BOOKMARKED -> {
                launchContextSafeOnResume(FavouritesListCoroutine(this, ListType.COLLECTION, "list_icon", null))
            }
            PlaylistSection.MOJ_SPOT -> {
                launchContextSafeOnResume { context, _ ->
                    renlaTraNavigator.openWithOptions(context, "selfProfileSpotPlaylistCta")
                }
            }

            else -> {}
        }
    }

    /**
     * The previous profile's badge, status and animations are cleared first.
     */
    override fun reloadProfile(userId: String) {
        clearProfileViews()
        // One's own profile reloads through the arguments. Another user's reloads only the tabs of
        // the entity the presenter already holds.
        if (presenter.isSelfProfile()) {
            updateProfileUser(userId, arguments?.getString("REFERRER"))
        } else {
            presenter.getUserEntity()?.let { entity ->
                pagerAdapter?.loadTabs(entity.userId.orEmpty(), true, 0, null)
            }
        }
    }

    /**
     * The share icon shows only when neither the wallet nor the cheers balance is visible and the
     * cheers extras have not been inflated.
     */
    override fun showRewards() {
        headerBinding?.run {
            if (!ivWallet.isVisible() && !cheersBalanceView.isVisible() && cheersBinding == null) {
                ivShare.showView()
            }
        }
    }

    /**
     * The snackbar is attached to the activity's content view. Without an activity, nothing shows.
     */
    override fun setTabPosition(@StringRes message: Int) {
        activity?.findViewById<View>(android.R.id.content)?.let {
            showSnackbar(it, getString(message))
        }
    }

    /**
     * Opens a call-to-action link.
     */
    override fun onCtaClicked(link: String) {
        lifecycleScope.launch(DispatcherProvider2.background()) {
            // The package lookup runs on a background dispatcher before the click coroutine waits
            // for resume.
            val packageName = presenter.fetchPackageDetails(link)

            launchContextSafeOnResume(ItemClickedCoroutine(link, this@ProfileFragmentMoj, packageName, null))
        }
    }

    /**
     * Shows an interstitial ad in the ads container.
     */
    override fun showInterstitialAd(interstitialAdType: AdPlacement) {
        binding?.adsContainer?.showView()
        val interstitialAdsFragment = InterstitialAdsFragment.Factory.newInstance(
            adType = interstitialAdType.name
        )
        // The close listener is registered before the transaction, so the close result is not
        // missed.
        childFragmentManager
            .setFragmentResultListener(
                "result_interstitial_close_fragment",
                this@ProfileFragmentMoj,
                InterstitialCloseListener(this, 15)
            )
        val transaction = childFragmentManager.beginTransaction()
        // replace keeps at most one ad fragment in the container.
        transaction.replace(R.id.ads_container, interstitialAdsFragment, null)
        transaction.commit()
    }

    /**
     * Shows like and follow growth texts in the new or old UI stubs.
     */
    override fun showRelation(likesGrowth: String, followGrowth: String, isNewUi: Boolean) {
        binding2?.run {
            // Each stub is inflated on first use and only shown again afterwards
            if (isNewUi) {
                vsFollowGrowthNewUi.setOnInflateListener(
                    ViewStubInflater(this@ProfileFragmentMoj, followGrowth, 0)
                )
                // A stub with a parent is still uninflated, so it is inflated. An inflated stub is
                // only shown. Empty text on a stub that is already shown leaves it as it is.
                if (vsFollowGrowthNewUi.parent != null && followGrowth.isNotEmpty()) {
                    vsFollowGrowthNewUi.inflate()
                } else if (followGrowth.isNotEmpty()) {
                    vsFollowGrowthNewUi.showView()
                } else {
                    // Empty follow growth on the new UI forgets the stored view binding.
                    newFollowGrowthView = null
                }

                vsLikesGrowthNewUi.setOnInflateListener(
                    ViewStubBinder2(
                        this@ProfileFragmentMoj,
                        0,
                        likesGrowth
                    )
                )
                if (vsLikesGrowthNewUi.parent != null && likesGrowth.isNotEmpty()) {
                    vsLikesGrowthNewUi.inflate()
                } else if (likesGrowth.isNotEmpty()) {
                    vsLikesGrowthNewUi.showView()
                }
            } else {
                vsFollowGrowthOldUi.setOnInflateListener(
                    ViewStubPostBinder(
                        this@ProfileFragmentMoj,
                        0,
                        followGrowth
                    )
                )
                if (vsFollowGrowthOldUi.parent != null && followGrowth.isNotEmpty()) {
                    vsFollowGrowthOldUi.inflate()
                } else if (followGrowth.isNotEmpty()) {
                    vsFollowGrowthOldUi.showView()
                } else {
                    // Empty follow growth on the old UI forgets the banner binding.
                    bannerBinding = null
                }

                vsLikesGrowthOldUi.setOnInflateListener(
                    ProfileViewInflateListener(
                        this@ProfileFragmentMoj,
                        likesGrowth,
                        1
                    )
                )
                if (vsLikesGrowthOldUi.parent != null && likesGrowth.isNotEmpty()) {
                    vsLikesGrowthOldUi.inflate()
                } else if (likesGrowth.isNotEmpty()) {
                    vsLikesGrowthOldUi.showView()
                }
            }
        }
    }

    /**
     * Stops the spinner and re-enables swipe refresh, then notifies the enable callback.
     */
    override fun stopRefreshing() {
        val refreshHelper = getAnalyticsManager()
        refreshHelper.swipeRefreshView?.isRefreshing = false
        refreshHelper.swipeRefreshView?.isEnabled = true
        refreshHelper.swiperefreshEnableCallback?.invoke(true)
    }

    /**
     * Opens the analytics dialog with the viewers entry data. The final true is the same flag
     * showCarousel passes as false.
     */
    override fun showMenuItems(data: ProfileViewersEntryData) {
        getProfileHeaderViewModel().showAnalyticsDialog(childFragmentManager, data, true)
    }

    /**
     * Only applies when the context is a MojVideoPlayerActivity; any other host ignores it.
     */
    override fun setMiniPlayerVisible(shouldShow: Boolean) {
        (context as? MojVideoPlayerActivity)?.setBottomBarVisibility(if (shouldShow) View.VISIBLE else View.GONE)
    }

    private lateinit var viewModelLazy: kotlin.Lazy<*>

    /**
     * The last color string, normalized with a leading '#', that showBadge parsed.
     */
    private var lastSource: String? = null

    var isDataRequested = false

    private var isLiveIndicatorSet = false

    @Inject
    lateinit var debugUtilityLazy: Lazy<StreamRepository>

    /**
     * showBadge sets it after the first badge with a title. From then on, titled badges take the
     * untitled branch: no subtitle animation, and the tap runs launchCommand.
     */
    private var isTabSelectionChanged = false

    @Inject
    lateinit var navigationUtilsLazy: Lazy<NavigationUtils>

    /**
     * Shows the bottom strip that matches the strip type. Other strip types do nothing.
     */
    override fun showPostCard(
        postId: String?,
        config: WebCardObject?,
        data: CreationReactivationDetails?,
        data2: BcpReferralDetails?,
        btnTv: String?,
        type: String?,
        bottomStripType: ProfileStripType,
    ) {
        when (bottomStripType) {
            ProfileStripType.CREATION_REACTIVATION_STRIP -> {
                // The reactivation strip is rendered on the main dispatcher, and its root is shown
                // right away, before that coroutine runs.
                viewLifecycleScope.launch(mainDispatcher()) {
                    BottomStripRenderer(
                        this@ProfileFragmentMoj, data, postId, config,
                    )
                }
                binding?.strip?.root?.showView()
            }

            ProfileStripType.MFC_STRIP -> {
                // An MFC strip is skipped while a strip is already visible and the presenter
                // reports its title as blocked.
                if (binding?.strip?.root?.visibility == View.VISIBLE &&
                    presenter.isBlocked(data2?.title)
                ) {
                    return
                }
                // The title, if any, is shown as a toast before the strip is updated.
                data2?.title?.let { presenter.showToast(it) }
                viewLifecycleScope.launch(mainDispatcher()) {
                    BottomStripUpdater(
                        data2,
                        this@ProfileFragmentMoj,
                    )
                }
            }

            ProfileStripType.LEADERBOARD_STRIP -> {
                // A leaderboard strip never replaces a visible strip.
                if (binding?.strip?.root?.visibility == View.VISIBLE) return
                viewLifecycleScope.launch(dispatchers.main()) {
                    BottomStripCoroutine(btnTv, this@ProfileFragmentMoj, type)
                }
            }

            else -> {
            }
        }
    }

    /**
     * Clears the gradient background, then hides the badge icon and the gamification group.
     */
    override fun hideBadge() {
        clearHeaderBackground()
        headerBinding2?.run {
            imvBadgeIcon.hideView()
            groupGamificationBadge.hideView()
        }
    }

    /**
     * Shows the cheers entry for the redirection screen. Unknown screens do nothing.
     */
    override fun showPlayer(cheersEntity: SelfProfileCheersEntity) {
        when (cheersEntity.redirectionScreen) {
            "RECHARGE_PAGE" -> {
                headerBinding2?.ivPlaceholder?.hideView()
                headerBinding2?.composeView?.run {
                    setVisible(true)
                    // The tap opens the wallet recharge screen, with a source label chosen by
                    // whether there is a sale icon URL.
                    val subscribeAction: () -> Unit = {
                        this@ProfileFragmentMoj.context?.let { con ->
                            NavigationUtils.openRnScreen(
                                con,
                                debugUtilityLazy.get(),
                                if (cheersEntity.saleCarouselIconUrl.isEmpty()) {
                                    "Profile Page Balance"
                                } else {
                                    " Profile Page Flash Sale"
                                },
                                "wallet-recharge",
                                "/wallet/cheers/recharge",
                                "Wallet Recharge",
                            )
                        }
                    }
                    // The compose content gets the entity and the recharge action together.
                    setContent {
                        ProfileSubscribeContent(
                            cheersEntity,
                            subscribeAction,
                        )
                    }
                }
            }

            "WALLET_PAGE" -> {
                // The wallet icon appears only after its image loads. On success the placeholder
                // is hidden and the icon shown; errors and cancels leave it hidden.
                headerBinding2?.walletIcon?.let {
                    it.loadImageWithOptions(
                        cheersEntity.iconUrl,
                        callback = object : ImageCallback {
                            override fun onSuccess(result: Drawable) {
                                headerBinding2?.ivPlaceholder?.hideView()
                                it.showView()
                            }

                            override fun setLoading(isLoading: Boolean) {
                            }

                            override fun onError(error: Throwable) {
                            }

                            override fun onCancel() {
                            }
                        },
                    )
                    // A tap on the wallet icon goes through the click dispatcher with action 10.
                    it.setOnClickListener(
                        ClickDispatcher(this, 10, null),
                    )
                }
            }
        }
    }

    /**
     * Stores flags only: isVisibleToUser takes showIndicator and isDataRequested takes isAudio.
     */
    override fun setLiveIndicator(
        showIndicator: Boolean,
        isAudio: Boolean,
    ) {
        isVisibleToUser = showIndicator
        isLiveIndicatorSet = true
        isDataRequested = isAudio
    }

    override fun showCategory(sourceReferrer: SourceReferrer) {
        context?.let {
            NavigationUtils.openEditProfile(it, sourceReferrer)
        }
    }

    /**
     * Tries the Instagram app first, then a web page, then a message.
     */
    override fun openInstagramProfile(igHandle: String) {
        presenter.showFollowButton()
        val uri = Uri.parse("http://instagram.com/_u/$igHandle")
        val likeIng = Intent(Intent.ACTION_VIEW, uri)
        // setPackage restricts the intent to the Instagram app. Without that app, startActivity
        // throws ActivityNotFoundException.
        likeIng.setPackage(PostPackageInfo.INSTAGRAM.packageName)
        try {
            startActivity(likeIng)
        } catch (nfe: ActivityNotFoundException) {
            // The web fallback starts only if some activity can resolve it. Otherwise the
            // application-not-found message shows.
            val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/$igHandle"))
            activity?.let { myActivity ->
                val cannotReport = if (webIntent.resolveActivity(myActivity.packageManager) != null) {
                    startActivity(webIntent)
                    true
                } else {
                    false
                }
                if (!cannotReport) {
                    showMessageRes(`in`.calvirio.sharechat.R.string.application_not_found)
                }
            }
        } catch (npe: NullPointerException) {
            // Null-pointer and security failures show a generic error and are recorded without
            // crashing.
            showMessageRes(`in`.calvirio.video.lite.R.string.oopserror)
            recordException(npe, false)
        } catch (se: SecurityException) {
            showMessageRes(`in`.calvirio.video.lite.R.string.oopserror)
            recordException(se, false)
        }
    }

    /**
     * Turns the returned intent into an audio category and opens the camera with the "selfProfile"
     * referrer.
     */
    override fun onResult(
        data: Intent,
        response: Boolean,
    ) {
        navigateToCameraScreen(
            (cameraNavigatorLazy.get() as CameraNavigator).audioCategoryFromIntent(data),
            null,
            "selfProfile",
        )
    }

    /**
     * Shows the header gamification badge with an optional gradient and an optional animated
     * title.
     */
    override fun showBadge(
        badgeToBeDisplayed: String?,
        badgeImageUrl: String?,
        ctaUrl: String,
        creatorId: String,
        title: String?,
        gradientColorHex: String?,
    ) {
        headerBinding2?.let { headerBinding ->
            when (gradientColorHex) {
                // A null color clears any earlier gradient.
                null -> {
                    clearHeaderBackground()
                }

                else -> {
                    // Example: "1A2B3C" becomes "#1A2B3C", and a value that already contains '#'
                    // is kept as it is.
                    lastSource =
                        if (!gradientColorHex.contains("#")) {
                            "#$gradientColorHex"
                        } else {
                            gradientColorHex
                        }

                    lastSource?.let {
                        context?.let { con ->
                            try {
                                // parseColor throws on text it cannot read. The catch below
                                // records that, and the background stays as it was.
                                val color = Color.parseColor(it)
                                // The gradient runs from the badge color at the top to black at
                                // the bottom, with square corners.
                                val builder =
                                    GradientDrawable().apply {
                                        setColors(
                                            intArrayOf(
                                                color,
                                                ContextCompat.getColor(con, moj.dwelltime.R.color.black),
                                            ),
                                        )
                                        gradientType = GradientDrawable.LINEAR_GRADIENT
                                        shape = GradientDrawable.RECTANGLE
                                        orientation = GradientDrawable.Orientation.TOP_BOTTOM
                                        cornerRadius = 0.0f
                                    }
                                // The header gets the solid color and the image gets the gradient.
                                headerBinding2?.run {
                                    this.gradientView.setBackgroundColor(color)
                                    gradientView.showView()
                                }
                                binding2?.ivImage?.background = builder
                            } catch (e: Exception) {
                                recordException(e, false)
                            }
                        }
                    }
                }
            }
            // The badge icon shows only when a URL is given. Otherwise the previous icon state
            // stays.
            if (badgeImageUrl != null) {
                headerBinding.imvBadgeIcon.loadImageWithOptions(badgeImageUrl)
                headerBinding.imvBadgeIcon.showView()
            }
            // Any running background animation is stopped before the badge is rebound.
            val backgroundAnim = headerBinding.viewBadgeBg.background as? AnimationDrawable
            backgroundAnim?.stop()

            // Without a title, or after a titled badge has been shown, the tap opens the URL
            // through launchCommand and the subtitle stays transparent.
            if (title == null || isTabSelectionChanged) {
                headerBinding.viewBadgeBg.setOnViewClick {
                    launchCommand(ctaUrl, creatorId)
                }
                headerBinding.textBadgeTitle.text =
                    badgeToBeDisplayed ?: getString(moj.core.ui.R.string.start_journey)
                headerBinding.textBadgeSubtitle.alpha = 0f
            } else {
                // A titled first badge opens through onCtaClicked and fades its white subtitle in
                // through the animation coroutine.
                headerBinding.viewBadgeBg.setOnViewClick {
                    onCtaClicked(ctaUrl)
                }
                // The flag is set here, so only this first titled badge animates.
                isTabSelectionChanged = true
                headerBinding.textBadgeTitle.text =
                    badgeToBeDisplayed ?: getString(moj.core.ui.R.string.start_journey)
                headerBinding.textBadgeSubtitle.text = title
                headerBinding.textBadgeSubtitle.alpha = 0f
                headerBinding.textBadgeSubtitle.setTextColor(
                    Color.WHITE,
                )
                viewLifecycleScope.launch(mainDispatcher()) {
                    HeaderBadgeAnimationCoroutine(
                        headerBinding,
                        this@ProfileFragmentMoj,
                    )
                }
            }
            // The badge group is shown at the end, whatever branch ran.
            headerBinding.groupGamificationBadge.showView()
        }
    }

    /**
     * Opens the camera with optional audio or lens.
     */
    override fun navigateToCameraScreen(
        data: AudioCategoriesModel?,
        data2: SnapLens?,
        referrerStr: String,
    ) {
        // A referrer containing "_story" opens the camera in story mode.
        val cameraParams =
            CameraNavigateParam(
                from = referrerStr,
                openInStoryMode = referrerStr.contains("_story"),
                initialSnapLens = data2,
                audioCategoryModel = data,
            )

        // Tracking runs before navigation.
        presenter.showPostMeta(
            data?.audioEntity?.audioId,
            data2?.id,
            referrer.copy(
                component = referrerStr,
                misc =
                    when {
                        // misc is "int_audio" when audio is given, else "int_lens" when a lens is
                        // given, else null. Audio wins when both are present.
                        data != null -> "int_audio"
                        data2 != null -> "int_lens"
                        else -> null
                    },
            ),
        )
        // Navigation is launched on the main dispatcher and waits for resume.
        lifecycleScope.launch(mainDispatcher()) {
            launchContextSafeOnResume(
                this@ProfileFragmentMoj,
                CameraNavigationCoroutine(
                    this@ProfileFragmentMoj,
                    cameraParams,
                ),
            )
        }
    }

    /**
     * Handles a share sheet choice. Only profile targets are handled; other target kinds do
     * nothing.
     */
    override fun onShareTargetSelected(entity: ShareTarget2, option: ActionIconBase, shareParams: String?, users: List<String>, landingExperience: VideoSharingRevampVariant) {
        when (entity) {
            is ShareTarget2.Profile -> {
                when (option) {
                    is SocialShareIcon -> {
                        // The target id is the shared profile's id, and the share item's package
                        // decides the path.
                        val profile = entity.targetId
                        val activity = option.shareItem.packageInfo
                        when (activity) {
                            SharePackage.MOJ_CHAT -> {
                                // With chosen users, the deep link is sent to them directly. With
                                // none, the message sheet opens.
                                if (users.isNotEmpty()) {
                                    mNavigationUtils.shareMessageToUsers(
                                        context, shareParams,
                                        MessageType.MOJ_DEEPLINK.name, users,
                                    )
                                } else {
                                    shareParams?.let { params ->
                                        ShareMessageBottomFragment.show(
                                            childFragmentManager,
                                            MessageType.MOJ_DEEPLINK.name,
                                            params,
                                            ShareSource(screenName),
                                        ).apply {
                                            // The listener is keyed by the sheet's own request key
                                            // and bound to viewLifecycleOwner, so it is removed
                                            // with the view.
                                            childFragmentManager.setFragmentResultListener(
                                                this.requestKey,
                                                viewLifecycleOwner,
                                                ShareResultListener(
                                                    this@apply,
                                                    this@ProfileFragmentMoj,
                                                    profile,
                                                    PostPackageInfo(activity.packageName),
                                                    1,
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                            // Copy to clipboard uses the fallback coroutine, and every other
                            // package uses the activity share coroutine.
                            SharePackage.COPY_CLIPBOARD -> {
                                launchContextSafeOnResume(
                                    this@ProfileFragmentMoj,
                                    ShareProfileFallbackCoroutine(
                                        this@ProfileFragmentMoj,
                                        profile,
                                        PostPackageInfo(activity.packageName),
                                    ),
                                )
                            }
                            else -> {
                                launchContextSafeOnResume(
                                    this@ProfileFragmentMoj,
                                    ShareProfileWithActivityCoroutine(
                                        this@ProfileFragmentMoj,
                                        profile,
                                        PostPackageInfo(activity.packageName),
                                    ),
                                )
                            }
                        }
                    }
                    is ActionIcon -> {
                        // Action icons need the user entity the presenter holds. Without it,
                        // nothing happens, not even tracking.
                        val profile = entity.targetId
                        val toolItem = option
                        presenter.getUserEntity()?.let { userEntity ->
                                presenter.showPlaylist(toolItem)
                                when (toolItem.type) {
                                    ActionIcon.ActionType.REPORT -> {
                                        // An unknown block status counts as not blocked by the
                                        // viewer.
                                        val isBlocked =
                                            userEntity.blockStatus?.isBlockedByMe()
                                                ?: false
                                        val userHandle = userEntity.handleName
                                        lifecycleScope
                                            .launch(block =
                                                ShowReportSheetCoroutine(
                                                    this,
                                                    profile,
                                                    isBlocked,
                                                    userHandle
                                                )
                                            )
                                    }

                                    ActionIcon.ActionType.BLOCK -> {
                                        launchContextSafeOnResume(
                                            this@ProfileFragmentMoj,
                                            ShowBlockUserSheetCoroutine(
                                                this@ProfileFragmentMoj,
                                                userEntity,
                                                false
                                            ),
                                        )
                                    }

                                    ActionIcon.ActionType.UNBLOCK -> {
                                        launchContextSafeOnResume(
                                            this@ProfileFragmentMoj,
                                            ShowBlockUserSheetCoroutine(
                                                this@ProfileFragmentMoj,
                                                userEntity,
                                                true
                                            ),
                                        )
                                    }

                                    else -> {
                                    }
                                }
                            }
                    }
                    else -> { /* No-op */ }
                }
            }
            else -> {
            }
        }
    }

    /**
     * The suggestion holder, created once in setActionsEnabled and reattached there on each
     * expand.
     */
    private var profileCoverHelper : SuggestProfileViewHolder? = null

    /**
     * Resolved in onCreate from the parent fragment or the activity. showLoadingMore collapses it.
     */
    private var bottomSheetHandler: PlayerControlsView? = null

    /**
     * Handles a streak tooltip action. "Know more" opens the link with the user's handle once
     * resumed, and close re-checks the nudge and re-enables swipe.
     */
    override fun onActionClick(streakPopUpItems: ToolTipAction) {
        when (streakPopUpItems) {

            ToolTipAction.KNOW_MORE_BENIFITS -> {
                launchContextSafeOnResume { _, activity ->
                    val handle = presenter.loadUserHandle()
                    mCreationStreakNavigator.openLink(activity, "popupCta", handle)
                }
            }

            ToolTipAction.CLOSE -> {
                presenter.checkPreferenceAndDisplayNudge("checkPreferenceAndDisplayNudge", true)
                presenter.setSwipeEnabled(true)
            }

            else -> {}
        }
    }

    /**
     * Expands or collapses the similar-accounts section under the profile.
     */
    override fun setActionsEnabled(enable: Boolean, creatorProfile: Boolean, shouldLoadFeed: Boolean) {

        // The suggestion holder is built only on the first call. The login flag is true when the
        // open referrer is "login".
        if (!isVideoStarted) {
            val referrer = arguments?.getString(PROFILE_OPEN_REFERRER, "")
            isVideoStarted = true
            // The title passed is the presenter's title followed by "ProfileSuggestDropdown".
            val holder: SuggestProfileViewHolder? = with(profileSuggestionUtil) {
                setupProfileSuggestion(
                    context,
                    getPresenter().getSource(),
                    getPresenter().getTitle() + "ProfileSuggestDropdown",
                    false,
                    isCameraGranted,
                    referrer == "login"
                )
            }
            holder?.let {
                profileCoverHelper = it
            }
        }
        if (enable) binding2?.ivCover?.let {
            it.showView()
        }
        // Example: with isCameraGranted false, a postCount of 0 gives false and a postCount of 3
        // gives true. A missing user entity gives true.
        val shouldSetupFeed = if (isCameraGranted) true else presenter.getUserEntity()?.postCount
            ?.let { it > 0 } ?: true

        // The container is filled and tabs are requested only for a creator profile whose feed
        // should be set up.
        if (creatorProfile && shouldSetupFeed) {
            binding2?.container?.run {
                // Views are cleared before the holder's view is added, since adding a view that
                // still has a parent throws.
                removeAllViews()
                profileCoverHelper?.let { holder ->
                    addView(holder.itemView)
                    holder.profile?.let {
                        holder.profileListener = this@ProfileFragmentMoj
                        holder.bind(it)
                    }
                }
            }
            // Tabs open on defaultTab, which is the POST tab's string.
            presenter.showTabs(profileUserId, defaultTab, shouldLoadFeed)
        }
        binding2?.let { binding ->
            if (creatorProfile) {
                // On another user's profile, similar-account items are removed from the feed
                // adapter, and the whole list is redrawn.
                profileCoverHelper?.profile?.source?.let {
                    if (!it.isSelfProfile) {
                        (it.adapter as? SuggestionFeedAdapter)?.let { adapter ->
                            adapter.items.removeAll { item -> item is SimilarAccount }
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
                // The cover arrow points 270 degrees while expanded and 90 degrees while
                // collapsed.
                binding.ivCover.rotation = 270f
                binding.container.showView()
            } else {
                binding.ivCover.rotation = 90f
                binding.container.hideView()
            }
        }


    }

    /**
     * Opens a list's details. With a name it opens directly; without one it waits for resume
     * through the coroutine.
     */
    override fun onListClicked(listName: String?, listDescription: String?, listId: String, listType: ListType) {
        if (listName != null) {
            val context = requireContext()
            // The referrer event is built for the default tab.
            val referrerData = screenReferrer.toEvent(defaultTab, null)
            val extras = gson.toJson(PlaylistOpenData(referrer = "favourites_playlist_cta"))
            // The offset argument is Long.MAX_VALUE written as a string
            ActivityLauncher.openListDetails(
                context, listId, listName, listDescription, listType, null,
                "9223372036854775807", extras, referrerData
            )
        } else {
            launchContextSafeOnResume(ListDetailsLaunchCoroutine(listId, this, "profile_list", null))
        }
    }

    override fun onDismissed() {
        presenter.setDialogShown(false)
    }

    /**
     * Decides what a back press does. The returned value is passed back to the caller.
     */
    override fun onBackPressed():Boolean {
        // Only an exiting press, flagged by showEmptyProfile or onFollowStatusChanged, runs these
        // steps. Any other press only calls setBio and returns false.
        if(isExiting){
            // While isCameraGranted is false, the metadata is refreshed first.
            if (!isCameraGranted) {
                presenter.refreshMeta()
                // A current index of -1 gives null here, so no tab is matched.
                val type= pagerAdapter?.tabs?.getOrNull(currentTabIndex)
                if(type == ProfilePagerAdapter.Tab.LIKED_POST) {
                    if(isSubscribeShown) {
                        isSubscribeShown = false
                        selectTab(ProfilePagerAdapter.Tab.POST)

                        // Switching to posts takes the place of leaving.
                        return false
                    }
                }
            }

            // A visible cover takes one press to hide the retry view.
            if(isCoverVisible){
                isCoverVisible = false
                presenter.hideRetry()
            }else {
                // When the presenter reports a story, the exit shows an interstitial ad and
                // returns false. Otherwise it returns true.
                if (presenter.hasStory())
                    showInterstitialAd(AdPlacement.OTHERS_PROFILE_EXIT)
                else
                    return true
            }
        }else if (::mPresenter.isInitialized) {
            presenter.setBio(profileUserId)
        }
        return false
    }

    /**
     * Resolves the argument-backed fields and the parent helpers before the superclass's onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        //set before calling super.OnCreate
        profileOpenAction = ProfilePostEvent.ReferrerPost(arguments?.getString(ARG_REFERRER_POST_ID))
        // The safe cast leaves null when the identifier is missing.
        profileUserId = (arguments?.getString(IDENTIFIER)) as? String
        // The parent fragment is preferred; the activity is used only when the parent does not
        // implement the interface.
        bottomSheetHandler = parentFragment as? PlayerControlsView ?: activity as? PlayerControlsView
        giftsDisplayHelper = parentFragment as? PlayerEventMarker ?: activity as? PlayerEventMarker

        super.onCreate(savedInstanceState)
    }

    /**
     * Clears the support action bar so the activity no longer holds this fragment's toolbar.
     */
    override fun onDestroyView() {
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
        // The suggestion holder is detached only if it was built, so its listeners and context do
        // not outlive the view.
        if (isVideoStarted) {
            profileCoverHelper?.let {
                it.profileListener = null
                it.profile?.source?.apply {
                    requireContext = null
                    profileListener = null
                    presenter.detachView()
                }
            }
        }
        // Every view binding is nulled, so later callbacks find null and skip their work.
        // pagerAdapter is kept.
        headerView = null
        policyView = null
        headerBinding2 = null
        binding2 = null
        binding = null
        cheersBinding = null
        bcpStatusBinding = null
        super.onDestroyView()
    }

    /**
     * Handles permission results for codes 1001 and 1002; other codes are ignored.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1001 -> {
                // When granted, 1001 resumes the pending web card. When not granted, a storage
                // permission message shows.
                if (context?.let { PermissionUtils.isGranted(it) } == true) {
                    lifecycleScope.launch(Dispatcher.dispatcher()) {
                        context?.let {
                            // The stored JSON is parsed and handled with this fragment's callback.
                            // With no pending JSON, nothing happens.
                            pendingWebCardJson?.let {url ->
                                WebAction(it, MY_PROFILE_PAGE).handleActionDefault(WebCardObject.parse(url), WeakReference(webCardCallback))
                            }
                        }
                    }
                } else
                    showMessageRes(R.string.storage_permission_moj)
            }
            // When granted, 1002 opens the camera with the "selfProfile" referrer.
            1002 -> {
                if (context?.let { PermissionUtils.isGranted(it) } == true) {
                    lifecycleScope.launch(Dispatcher.dispatcher()) {
                        navigateToCameraScreen(null, null, "selfProfile")
                    }
                } else
                    showMessageRes(R.string.storage_permission_moj)
            }
        }

    }

    /**
     * Resets exit state, removes child fragments and the banner, and may reload.
     */
    override fun onResume() {
        super.onResume()
        // isExiting is cleared, so a later back press is not taken as leaving.
        isExiting = false
        // Back on one's own profile (from edit profile) it shows what was saved.
        presenter.updateSelfProfile(true)
        // The child fragment job runs in the lifecycle scope on its dispatcher.
        lifecycleScope.launch(Dispatcher.dispatcher(), block = RemoveChildFragmentJob(this@ProfileFragmentMoj, null))
        presenter.hideBanner()
        when {
            // The profile is re-read only when all four flags hold. Otherwise a visible follow
            // compose view hides the empty state.
            isVisible && isInitialized && isBannersShown && isCameraGranted -> {
                readProfileArguments()
            }
            binding2?.composeFollow?.isVisible == true -> presenter.hideEmptyState()
            else ->{}
        }
        // dispatchFinish is sent on each resume.
        LifecycleHelper.dispatchFinish(this)
    }

    /**
     * The nudge is checked, the header nudge hidden and the player controls collapsed once the
     * screen stops.
     */
    override fun onStop() {
        super.onStop()
        presenter.checkPreferenceAndDisplayNudge("onStop", true)
        setHeaderVisible(false)
        showLoadingMore()
    }

    /**
     * Binding of the inflated creator tools nudge. setHeaderVisible inflates only while it is
     * null, and onDestroyView nulls it.
     */
    @JvmField
    var bcpStatusBinding: RootOnlyBinding? = null

    @Inject
    lateinit var lazyRepository: Lazy<NavigationUtils>

    private var isStateSet = false

    /**
     * Lazy, so the chat view model is created only when setUserVisibleHint first needs it.
     */
    private val chatViewModel: kotlin.Lazy<ChatViewModel> = viewModels()

    /**
     * Shows the bio with clickable links, or the edit-bio prompt when there is no bio.
     */
    override fun showAvatar(profile: UserEntity, isFollowSuggestion: Boolean) {
        binding2?.let { binding ->
            if (profile.bio.orEmpty().isNotEmpty()) {
                // The bio text replaces the edit-bio prompt.
                hideView(binding.tvEditBio)
                val bioTextView = binding.tvUserBio
                val fullText = profile.bio.orEmpty()
                val restrictedBioUrls = profile.restrictedBioUrls
                showView(bioTextView)
                // Restricted entries without a URL are dropped.
                val restrictedBioUrlList = restrictedBioUrls?.mapNotNull { it.url } ?: emptyList()
                val urlClickHandler = UrlClickHandler(this)
                // Restricted links are compared without a trailing slash and are left unlinked.
                val restrictedUrls = restrictedBioUrlList.map { removeTrailingSlash(it) }.toSet()
                val spannable = SpannableString(fullText)
                val matcher = Patterns.WEB_URL.matcher(spannable)
                // Each URL found in the bio is styled in turn. Restricted ones are skipped and
                // stay plain text.
                while (matcher.find()) {
                    // The match is compared without its trailing slash, but the spans below cover
                    // the original match range.
                    val url = removeTrailingSlash(spannable.toString().substring(matcher.start(), matcher.end()))
                    if (restrictedUrls.contains(url)) continue
                    val spans = ArrayList<ParcelableSpan>()
                    spans.add(ClickableUrlSpanHolder(fullText, urlClickHandler, url, bioTextView))
                    spans.add(StyleSpan(Typeface.BOLD))
                    spans.add(UnderlineSpan())
                    val start = matcher.start()
                    val end = matcher.end()
                    for (span in spans) {
                        // Three spans per link: clickable, bold and underlined. Exclusive bounds
                        // keep them to the link's range.
                        spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                bioTextView.text = spannable
                // LinkMovementMethod makes the clickable spans respond to taps.
                bioTextView.movementMethod = LinkMovementMethod.getInstance()
            } else {
                hideView(binding.tvUserBio)
                // With no bio, the edit prompt shows only while isCameraGranted and not for a
                // follow suggestion.
                if (isCameraGranted) {
                    if (isFollowSuggestion) hideView(binding.tvEditBio)
                    else {
                        showView(binding.tvEditBio)
                        binding.tvEditBio.setOnViewClick(UserBioClickHandler(this))
                    }
                } else hideView(binding.tvEditBio)
            }
        }
    }

    /**
     * Shows the bell with a filled or white icon. Nothing happens without the header or its bell.
     */
    override fun setMuted(isSubscribed: Boolean) {
        headerBinding2?.let { binding ->
            binding.ivBell?.let {
                showView(it)

                headerBinding2?.ivBell?.apply {
                    this.setImageResource(if (isSubscribed) R.drawable.ic_bell_icon_filled else R.drawable.ic_bell_icon_white)
                }

                // A tap calls presenter.showShareSheet and then presenter.hideShareSheet.
                it.setOnViewClick {
                    presenter.showShareSheet()
                    presenter.hideShareSheet()
                }
            }
        }
    }

    /**
     * Opens a badge's details.
     */
    override fun onBadgeClicked(badge: List<Badge>) {
        // Only badges that have text count.
        val badgesWithText = badge.filterBadgesWithText()
        if (!badgesWithText.isNullOrEmpty()) {
            // One such badge opens its call-to-action URL, when it has one. Several open a sheet.
            // None does nothing.
            if (badgesWithText.size == 1) {
                badgesWithText[0].bottomSheetCtaUrl?.let { onCtaClicked(it) }
            } else {
                launchContextSafeOnResume { _, _ ->
                    SocialMediaBottomSheet.show(childFragmentManager, ArrayList(badgesWithText))
                }
            }
        }
    }

    /**
     * A creator gets the header extras stub. Others, on a tablet, get the analytics dialog once.
     */
    override fun showCarousel(
        data: ProfileViewersEntryData,
        isCreator: Boolean,
        isTablet: Boolean,
        isCreatorMonetizationOn: Boolean
    ) {
        if(isCreator){
            headerBinding2?.stubExtras?.apply {
                // The listener is set before inflate so it receives the data. Inflation happens
                // only while the extras binding is null.
                setOnInflateListener(ProfileViewStubInflater(this@ProfileFragmentMoj, data, isCreatorMonetizationOn))
            }
            if (cheersBinding == null) {
                headerBinding2?.stubExtras?.inflate()
            }
        }else{
            // isFollowing gates the dialog and is then set, so the dialog appears once.
            if(isTablet && !isFollowing) {
                isFollowing = true
                getProfileHeaderViewModel().showAnalyticsDialog(childFragmentManager, data, false)
            }
        }
    }

    /**
     * Shows the chat state in the follow compose view, with a tap that opens the chat list once
     * resumed.
     */
    override fun showDescription(chatState: String) {
        binding2?.composeFollow?.also {
            setVisible(it, true)
            // The values are wrapped as mutable states for the compose content.
            val profileBio = true.toMutableState()
            val profileDescription = chatState.toMutableState()

            it.setContent {
                ChatStateContent(profileBio, profileDescription) {
                    launchContextSafeOnResume(OpenChatListCoroutine())
                }
            }
        }
    }

    /**
     * Leaving while the third tab (index 2) is selected cancels the chat view model, creating it
     * if it did not exist yet.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser && binding?.tabLayout?.selectedTabPosition == 2) {
            chatViewModel.value.onCancel()
        }
    }

    /**
     * Reloads the profile and refreshes the current tab's fragment when that fragment implements
     * OnRefreshListener.
     */
    override fun clearDescription() {
        readProfileArguments()
        (pagerAdapter?.getFragment(currentTabIndex) as? SwipeRefreshLayout.OnRefreshListener)?.onRefresh()
    }

    /**
     * Shows follower analytics with the stored animation and first-load flags.
     */
    override fun showTitle(text: String) {
        getProfileHeaderViewModel().showFollowerAnalytics(
            childFragmentManager,
            text,
            isAnimating,
            isFirstLoad2
        )
    }

    /**
     * Tracks the prompt as "shown", then opens the follow prompt once the fragment is resumed.
     */
    override fun showMessage(data: ProfileFollowAndExitPrompt) {
        presenter.setBadgeText("shown", profileUserId)
        launchContextSafeOnResume { _, _ ->
            val imgUrl = followStatusCache
            val userName = handleName
            val dialog = FollowPromptBottomSheet()
            // The image and username come from bindProfile's cached values, so they describe the
            // last bound user.
            dialog.arguments = bundleOf(
                "args_img_url" to imgUrl,
                "args_username" to userName
            ).apply {
                putParcelable("args_bottom_sheet_data", data)
            }
            dialog.show(childFragmentManager, "FollowPromptBottomSheet")
        }
    }

    /**
     * Shows the streak icon when the entry's status is true.
     */
    override fun showPoll(streakEntryData: StreakEntryData?) {
        streakEntryData?.run {
            if (status) {
                // The streak count is stored in selectedTabIndex.
                selectedTabIndex = streakCount
                presenter.showGift(
                    streakCount,
                    "profileIconShown",
                    "Profile".lowercase(),
                    null
                )
                // Example: count 0 shows empty text and no padding. Count 5 shows "5" with a 6dp
                // end padding.
                val viewCount =
                    if (streakEntryData.streakCount != 0) streakEntryData.streakCount.toString() else ""
                headerBinding2?.apply {
                    icon?.let {
                        ImageLoaderUtils.loadImage(imvStreakIcon, it, null)
                    }
                    textStreakCount.text = viewCount
                    textStreakCount.setPadding(
                        0, 0, if (viewCount != "") dpToPx(6f, requireContext()).toInt() else 0, 0
                    )
                    showView(groupStreak)
                    viewStreakBg.setOnViewClick {
                        launchContextSafeOnResume(StreakIconClickCoroutine(this@ProfileFragmentMoj))
                    }
                }
            }
        }
    }

    /**
     * Moves the pager to the tab whose string matches the screen name.
     */
    override fun showLink(screenName: String) {
        pagerAdapter?.let { pagerAdapter ->
            binding?.viewPager?.apply {
                // An unknown name maps to null. A null or absent tab gives -1, and ViewPager
                // clamps that to the first page.
                val index = pagerAdapter.tabs.indexOf(
                    when (screenName) {
                        ProfilePagerAdapter.Tab.CREATOR_ANALYTICS.stringValue -> {
                            ProfilePagerAdapter.Tab.CREATOR_ANALYTICS
                        }
                        ProfilePagerAdapter.Tab.POST.stringValue -> {
                            ProfilePagerAdapter.Tab.POST
                        }
                        ProfilePagerAdapter.Tab.LIKED_POST.stringValue -> {
                            ProfilePagerAdapter.Tab.LIKED_POST
                        }
                        ProfilePagerAdapter.Tab.SHOP.stringValue -> {
                            ProfilePagerAdapter.Tab.SHOP
                        }
                        else -> {
                            null
                        }
                    }
                )
                currentItem = index
            }
        }
    }

    /**
     * Leaves the screen after a follow status change.
     */
    override fun onFollowStatusChanged(followStatus: Boolean) {

        // "cancel" is tracked only when followStatus is true. The exit happens in either case.
        if (followStatus)
            presenter.setBadgeText("cancel", profileUserId)
        isExiting = true

        activity?.onBackPressed()
    }

    /**
     * Shows playlists or collections in the lists section.
     */
    override fun showItems(lists: List<PlaylistItem>, listType: ListType) {
        // An empty collection changes nothing.
        if(lists.isEmpty() && listType == ListType.COLLECTION) return

        // An empty playlist hides the gifts recycler.
        if(lists.isEmpty() && listType == ListType.PLAYLIST) {
            binding2?.recyclerGifts?.let { hideView(it) }
        } else {
            // Setup starts on an IO dispatcher and then waits for resume to run with a context.
            lifecycleScope.launch(ApplicationDispatcherProvider.io()){
                launchContextSafeOnResume { context, _ -> ProfileListsSetup(this@ProfileFragmentMoj, lists, listType).setup(context) }
            }
        }
    }

    /**
     * Tracks "follow" and disables the follow button.
     */
    override fun onFollowRequested() {
        presenter.setBadgeText("follow", profileUserId)
        presenter.setFollowEnabled(false, true)
    }

    /**
     * Told to refresh when refreshTabs runs. Null means no one is told.
     */
    @JvmField
    var tabRefreshListener: TabRefreshListener? = null

    /**
     * Set from ARG_IS_SELF_PROFILE in onViewCreated and passed to the presenter.
     */
    @JvmField
    var isSelfProfile = false

    /**
     * A kotlin lazy over mGaltaNoNavigator typed as AnalyticsNavigator. getProfileHeaderViewModel
     * returns it.
     */
    @JvmField
    val galtaNoNavigatorLazy: kotlin.Lazy<AnalyticsNavigator> = lazy { mGaltaNoNavigator }

    /**
     * A kotlin lazy over mNavigationUtils. getProfileTabsViewModel returns it.
     */
    @JvmField
    val cheersNavigatorLazy: kotlin.Lazy<NavigationUtils> = lazy { mNavigationUtils }

    /**
     * Binds the root layout, inflates the header stubs, attaches the presenter and wires
     * listeners.
     */
    override fun onViewCreated(view: View?) {
        // A null view skips binding. The presenter is still attached below.
        if (view != null) {
            // Bind the root layout; a missing required child yields its id, which is then reported
            val missingId: Int? = run bind@{
                // Each required view is looked up in turn. The first one missing ends the block
                // with its id.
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
                val stripBinding: StripBinding? = run strip@{
                    ViewLookup.findViewById(R.id.barrier, bottomStripView) as Barrier? ?: return@strip null
                    // The id is updated before each lookup, so the missing child is the one
                    // reported.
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
                    // The strip root must be a ConstraintLayout; otherwise the cast throws.
                    StripBinding(bottomStripView as ConstraintLayout, stripArrow, stripButton, stripIcon, stripText)
                }
                // A missing strip child is reported by its resource name from the strip's
                // resources.
                if (stripBinding == null) {
                    val resourceName = bottomStripView.resources.getResourceName(stripMissingId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                ViewLookup.findViewById(R.id.cl_root_view, view) as CoordinatorLayout?
                    ?: return@bind R.id.cl_root_view
                val collapsingToolbar = ViewLookup.findViewById(R.id.collapsing_toolbar, view) as CollapsingToolbarLayout?
                    ?: return@bind R.id.collapsing_toolbar
                val creatorToolsNudge = ViewLookup.findViewById(R.id.creator_tools_nudge, view) as ViewStub?
                    ?: return@bind R.id.creator_tools_nudge
                // The root must be a LinearLayoutCompat. It is passed twice to the holder.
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
                // The same RecyclerView fills both slots of the double binding.
                val playlistRecycler = playlistView as RecyclerView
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
                    // The description is checked before the title. Both are looked up only to
                    // confirm that they exist.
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
                // binding is assigned only when every required view was found.
                binding = BottomStripHolder(
                    rootLayout, adsContainer, appBar, bottomDivider,
                    stripBinding, collapsingToolbar, creatorToolsNudge, rootLayout, headerContainer,
                    badgeTooltipNotch, profileHeaderStub, profileToolbarStub, loginContainer, playlistBinding,
                    streakNudge, swipeRefresh, tabsProfile, toolbar, tooltipBinding,
                    topDivider, badgeTooltip, bellIconNudgeText, profileTabsPager, bcpStatusStub
                )
                // Tabs may be created from now on.
                isReadyForTabs = true
                // null signals that nothing was missing.
                null
            }
            // A missing top-level view throws with its resource name.
            if (missingId != null) {
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
        // The presenter is attached before the stubs inflate, so stub listeners can reach it.
        getPresenter().attachView(this)
        val holder = binding
        if (holder != null) {
            // Listeners are set before inflate so the bindings are filled. A stub inflates only
            // while its binding is still null.
            holder.layoutProfileToolbarNewUi.setOnInflateListener(ViewStubBinder(this, 0))
            if (headerBinding2 == null) {
                holder.layoutProfileToolbarNewUi.inflate()
            }
            holder.layoutProfileHeaderNewUi.setOnInflateListener(ViewStubInflateListener(this, 1))
            if (binding2 == null) {
                holder.layoutProfileHeaderNewUi.inflate()
            }
        }
        val arguments = arguments
        if (arguments != null) {
            isSelfProfile = arguments.getBoolean("ARG_IS_SELF_PROFILE", false)
            // The policy flag changes only when the key exists. Otherwise it keeps its previous
            // value.
            if (arguments.containsKey("ARG_INFO_DB_ONLY")) {
                hasCheckedPolicy = !arguments.getBoolean("ARG_INFO_DB_ONLY")
            }
        }
        getPresenter().setSelfProfile(isSelfProfile)
        // Another user's profile starts without the previous header values.
        if (!isSelfProfile) {
            clearCache()
        }
        val holder1 = binding
        if (holder1 != null) {
            val activity = activity
            val appCompatActivity = if (activity is AppCompatActivity) activity else null
            // The toolbar becomes the activity's support action bar. onDestroyView removes it.
            appCompatActivity?.setSupportActionBar(holder1.toolbar)
            // The refresh view and callback are registered with the refresh helper.
            getAnalyticsManager().swipeRefreshView = holder1.swipeRefreshLayout
            getAnalyticsManager().swiperefreshEnableCallback = ProfileFlagUpdater(this)
            holder1.swipeRefreshLayout.setOnRefreshListener(ProfileRefreshListener(this, 1))
            val analyticsManager = getAnalyticsManager()
            // Refresh starts disabled. setupProfileTabs enables it once tabs exist.
            analyticsManager.swipeRefreshView?.isRefreshing = false
            analyticsManager.swipeRefreshView?.isEnabled = false
            analyticsManager.swiperefreshEnableCallback?.invoke(false)
        }
        val userProfileBinding = binding2
        if (userProfileBinding != null) {
            // Following, followers and edit taps go to listener lambdas bound to this fragment.
            ViewUtils.setOnViewClick(userProfileBinding.tvFollowingCount, ProfileViewClickLambda(this))
            ViewUtils.setOnViewClick(userProfileBinding.tvFollowing, ProfileViewClickLambda2(this))
            ViewUtils.setOnViewClick(userProfileBinding.tvFollowerCount, MutableBooleanState(this))
            ViewUtils.setOnViewClick(userProfileBinding.tvFollowers, ProfileViewsHideLambda(this))
            ViewUtils.setOnViewClick(userProfileBinding.btnProfileAction, ProfileEditClickLambda(this))
            userProfileBinding.profileImageView.setOnClickListener(
                DispatchingClickListener(this, 8, userProfileBinding)
            )
            userProfileBinding.tvProfileInfo.setOnClickListener(ClickDispatcher(userProfileBinding, 15, null))
            val headerBinding = headerBinding2
            if (headerBinding != null) {
                headerBinding.menuIcon.setOnClickListener(com.facebook.internal.m0_2(this, 15))
                headerBinding.shareIcon.setOnClickListener(ProfileHeaderClickListener(this, 15))
                headerBinding.actionIcon.setOnClickListener(InviteSlotJoinSource(2, this))
                ViewUtils.setOnViewClick(headerBinding.tvFollowHeader, FollowHeaderClickAction(this))
            }
        }
        // The profile loads now only when the policy check was done.
        if (hasCheckedPolicy) {
            readProfileArguments()
        }
        val context = requireContext()
        // Scrim shows once the visible height drops below a 16:9 frame of the screen width
        val scrimTrigger = DisplayUtils.getScreenWidth(context) * 9.0f / 16.0f
        // Example: a 1080px wide screen gives a trigger of 607.5, which becomes 607px.
        val holder2 = binding
        val collapsingToolbar = holder2?.collapsingToolbar
        collapsingToolbar?.setScrimVisibleHeightTrigger(scrimTrigger.toInt())
        val holder3 = binding
        if (holder3 != null) {
            val appBar = holder3.appBarLayout
            // This fragment receives offset changes and forwards them to the activity.
            appBar?.addOnOffsetChangedListener(this)
        }
        val analyticsManager = getAnalyticsManager()
        val holder4 = binding
        analyticsManager.swipeRefreshView = holder4?.swipeRefreshLayout
        // This callback replaces the ProfileFlagUpdater set a few lines earlier.
        getAnalyticsManager().swiperefreshEnableCallback = ProfileFlagToggler(this)
        // The init coroutine runs in the view lifecycle scope on a background dispatcher.
        CoroutineLauncher.launch(
            LifecycleUtils.getViewLifecycleScope(this),
            DispatcherProvider.getBackground(),
            null,
            ProfileInitCoroutine(this, null) as Function2<*, *, *>,
            2
        )
    }

    /**
     * Shows or hides the creator tools nudge.
     */
    override fun setHeaderVisible(visible: Boolean) {
        val statusBinding = bcpStatusBinding
        // The first visible call inflates the stub. A hide before inflation does nothing.
        if (statusBinding == null && visible) {
            val holder = binding
            if (holder != null) {
                val creatorToolsNudge = holder.creatorToolsNudge
                // The inflate listener is expected to fill bcpStatusBinding.
                creatorToolsNudge?.setOnInflateListener(NudgeInflateListener(this, 1))
            }
            val holder1 = binding
            if (holder1 != null) {
                val creatorToolsNudge = holder1.creatorToolsNudge
                creatorToolsNudge?.inflate()
            }
            // The binding is read again after inflate, because the listener just filled it.
            val inflatedBinding = bcpStatusBinding
            if (inflatedBinding != null) {
                val root = inflatedBinding.root
                if (root != null) {
                    // A tap on the nudge hides it.
                    ViewUtils.setOnViewClick(root) {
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
            // Later calls only toggle the visibility of the nudge that is already inflated.
            val root = statusBinding.root
            if (root != null) {
                ViewVisibility.setVisible(root, visible)
            }
        }
    }

    /**
     * Opens the login fragment action with the activity context; the entity is not used.
     */
    override fun showProfilePreview(entity: UserEntity) {
        val ownerType = ProfileOwnerType.SELF
        FragmentActions.runWithActivityContext(this, ShowLoginFragmentAction(this))
    }

    /**
     * The referral navigation coroutine runs within the lifecycle.
     */
    override fun onNudgeDismissed(referrerStr: String, enabled: Boolean) {
        LifecycleUtils.launchInLifecycle(this, ReferralNavigationCoroutine(enabled, this, referrerStr, null))
    }

    /**
     * Hides the header's story ring icon when present.
     */
    override fun showStoryRing() {
        val headerBinding = headerBinding2
        if (headerBinding != null) {
            val storyRingIcon = headerBinding.storyRingIcon
            if (storyRingIcon != null) {
                ViewUtils.hideView(storyRingIcon)
            }
        }
    }

    /**
     * Asks the listener to refresh with true. No listener means nothing happens.
     */
    override fun refreshTabs() {
        val listener = tabRefreshListener
        listener?.onRefreshRequested(true)
    }

    /**
     * Returns the lazily resolved navigator.
     */
    fun getProfileHeaderViewModel(): AnalyticsNavigator {
        return galtaNoNavigatorLazy.value
    }

    /**
     * The open-link action runs within the lifecycle.
     */
    override fun openLink(userId: String, source: String?, referrer: String?) {
        LifecycleUtils.launchInLifecycle(this, OpenLinkAction(userId, source, referrer, this, null))
    }

    /**
     * Returns the lazily resolved navigation utils.
     */
    fun getProfileTabsViewModel(): NavigationUtils {
        return cheersNavigatorLazy.value
    }

    @Inject
    lateinit var navigatorLazy: Lazy<Navigator>

    @Inject
    lateinit var navigationUtilLazy: Lazy<NavigationUtil>

    /**
     * Created on first screen view tracking.
     */
    val analyticsTracker: ProfileScreenTracker by lazy { ProfileScreenTracker() }

    /**
     * A fixed referrer source for this screen.
     */
    override val referrerSource: String by lazy { "othersProfile" }

    override fun getBasePresenter(): BasePresenter = presenter

    override fun trackScreenView() {
        analyticsTracker.logScreenView()
    }

    override fun getFeedSourceName(): String = "profileFeed"

    override fun getProfileUserId(): String? = profileUserId

    override fun getOnDismissCallback(): (() -> Unit)? = onDismissCallback

    /**
     * The renewal sheet opens once the fragment is resumed, with the referrer "othersProfile".
     */
    override fun showPlaybackState(renewBannerInfo: RenewSubscriptionBannerInfo) {
        launchContextSafeOnResume { _, _ ->
            MojPremiumExtendSubscriptionBottomSheet.show(
                childFragmentManager,
                renewBannerInfo,
                PageTypeDetail(referrer = "othersProfile"),
            )
        }
    }

    override fun onReportSubmitted(id: String?, idFrom: String?, description: String?) {
    }

    /**
     * Finishes only inside FragmentLauncherActivity; other hosts keep the screen.
     */
    override fun hideNudge() {
        if (activity is FragmentLauncherActivity) {
            finishScreen()
        }
    }

    /**
     * Finishes the hosting activity.
     */
    override fun popFragment() {
        finishScreen()
    }

    /**
     * Collapses the player controls found in onCreate, if any.
     */
    override fun showLoadingMore() {
        bottomSheetHandler?.setExpanded(false)
    }

    /**
     * Posting to the main looper lets any thread call this. The change runs after the current
     * message.
     */
    override fun setAdsVisible(isVisible: Boolean) {
        Handler(Looper.getMainLooper()).post { updateAdsVisibility(isVisible) }
    }

    override fun showLoader() {
    }

    /**
     * Stores the follow state for the creator prompt.
     */
    override fun setFollowing(following: Boolean) {
        isBottomSheetShowing = following
    }

    override fun onFollowStateChanged(position: Int, isFollowed: Boolean, userId: String, source: String?) {
    }

    override fun onUserItemClicked(position: Int, userId: String) {
    }

    /**
     * Navigates with the lazily provided navigator.
     */
    override fun onNavigationRequested() {
        getNavigator().navigate()
    }

    /**
     * Hides the compose container in the body.
     */
    override fun hideComposeContainer() {
        binding2?.composeContainer?.setVisible(false)
    }

    /**
     * Removes the header container from the layout.
     */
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

    /**
     * The user state is handled once the fragment is resumed.
     */
    override fun handle(state: UserState?) {
        launchContextSafeOnResume { _, _ ->
            handleUserState(state)
        }
    }

    override fun showCover(userId: String) {
        launchContextSafeOnResume { _, _ ->
            // The follow option is offered only on another user's profile that is not yet followed.
            val isFollower = !presenter.isSelfProfile() && isFollowing
            // The profile share sheet opens with the follow flag.
            ShareFragment.show(
                childFragmentManager,
                ShareConfig.PageType.PROFILE,
                userId,
                isFollower,
            )
            // The share is tracked after the sheet is shown.
            presenter.trackProfileShare()
        }
    }

    /**
     * Tracks "shown", then builds the warning dialog once the fragment is resumed.
     */
    override fun showUnblockAndFollowDialog(entity: UserEntity) {
        launchContextSafeOnResume { context, _ ->
            presenter.trackBlockAction(BlockActionEvent(entity.userId, "shown", screenReferrer))
            // The description formats the user's handle into its string.
            val builder = MojAlertDialog.Builder(context)
            builder.setType(MojAlertDialog.Type.WARNING)
            builder.title = getString(`in`.calvirio.sharechat.R.string.unblock_and_follow_title)
            builder.description = getString(`in`.calvirio.video.lite.R.string.unblock_dialog_desc, entity.handleName)
            builder.positiveText = getString(`in`.calvirio.sharechat.R.string.okay)
            builder.negativeText = getString(`in`.calvirio.video.lite.R.string.livestream_cancel)
            // Confirm and cancel go to the two handlers below.
            builder.onPositiveClick = { onUnblockAndFollowConfirmed(entity) }
            builder.onNegativeClick = { onUnblockAndFollowCancelled(entity) }
            MojAlertDialog(builder).show()
        }
    }

    /** Where this screen is, for what it tracks and opens: the screen, and what opened it. */
    val screenReferrer: Referrer
        get() = Referrer(currentScreen = screenName, previousScreen = arguments?.getString("REFERRER"))

    /** The unblock-and-follow dialog's yes: the user is unblocked, then followed. */
    fun onUnblockAndFollowConfirmed(entity: UserEntity) {
        // A null user id does nothing.
        entity.userId?.let { presenter.unblockAndFollow(it) }
    }

    /** The unblock-and-follow dialog's no: only tracked. */
    fun onUnblockAndFollowCancelled(entity: UserEntity) {
        // The cancel is tracked with the screen's referrer.
        presenter.trackBlockAction(BlockActionEvent(entity.userId, "cancel", screenReferrer))
    }

    override fun onUserPrivacyStateChanged(enabled: Boolean) {
    }

    /**
     * The chat starts with the context once the fragment is resumed.
     */
    override fun openChat(participantId: String) {
        launchContextSafeOnResume { context, _ ->
            startChat(context, participantId)
        }
    }

    /**
     * The header handle updates once the fragment is resumed.
     */
    override fun showFollowers(userEntity: UserEntity?) {
        launchContextSafeOnResume { _, _ ->
            updateHeader(userEntity)
        }
    }

    /**
     * Shows a 2-second tooltip near the gift anchor.
     */
    override fun hideLiveIndicator() {
        safeLifecycleScope().launch {
            // A 300ms delay lets the layout settle. Without the body binding, nothing shows.
            delay(300L)
            binding2?.let { binding ->
                val view = ComposeView(requireContext())
                val message = getString(moj.core.ui.R.string.vg_tooltip_msg_profile)
                // The remove action takes the tooltip view out of the body when the tooltip ends.
                view.showTooltip(
                    message,
                    TooltipPlacement.Top,
                    2000L,
                    androidx.compose.ui.graphics.Color.Black,
                    TextStyle(
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = mojFontFamily,
                    ),
                    androidx.compose.ui.graphics.Color.White,
                    RemoveComposeViewAction(binding, view),
                )
                // A generated id lets the ConstraintSet refer to the new view.
                view.id = View.generateViewId()
                // The view is added before the set clones the layout, so the set includes it.
                binding.rootLayout.addView(
                    view,
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ),
                )
                // Place the tooltip above the anchor, aligned to its end.
                ConstraintSet().apply {
                    clone(binding.rootLayout)
                    connect(view.id, ConstraintSet.BOTTOM, binding.virtualGiftAnchor.id, ConstraintSet.TOP)
                    connect(view.id, ConstraintSet.END, binding.virtualGiftAnchor.id, ConstraintSet.END)
                    applyTo(binding.rootLayout)
                }
            }
        }
    }

    /**
     * The tooltip shows once the fragment is resumed.
     */
    override fun showPlaylistVariant(isShowToolTipText: Boolean, variant: PlaylistVariant?) {
        launchContextSafeOnResume { _, _ ->
            showPlaylistTooltip(variant, isShowToolTipText)
        }
    }

    /**
     * Opens the bell sheet with its notification types.
     */
    override fun showTags(desc: String?, type: String?, bellIconTypes: List<NotificationType>?) {
        launchContextSafeOnResume { _, _ ->
            childFragmentManager.let { fm ->
                SubscriptionBellIconBottomSheetFragment().apply {
                    // The list is copied into an ArrayList because putSerializable needs a
                    // Serializable. A null list stays null.
                    arguments = Bundle().apply {
                        putSerializable("notificationTypes", bellIconTypes?.let { ArrayList(it) })
                        putString("header", desc)
                        putString("bottomText", type)
                    }
                }.showSheet(fm, "SubscriptionBellIconBottomSheetFragment")
            }
        }
    }

    /**
     * Passes the visibility, animate and immediate flags to the header layout.
     */
    override fun updateHeaderLayout(isVisible: Boolean, animate: Boolean, immediate: Boolean) {
        binding2?.headerLayout?.updateVisibility(isVisible, animate, immediate)
    }

    private var isFlagged : Boolean = false

    /**
     * Copies layoutResId at construction.
     */
    private val layoutId: Int = layoutResId

    override fun getLayoutResId(): Int = layoutId

    /**
     * The dismiss callback is dropped with the presenter.
     */
    override fun clearPresenter() {
        onDismissCallback = null
    }

    /**
     * The root container comes from the bound holder and is null before binding.
     */
    override fun getRootContainer(): ViewGroup?  = binding?.container

    override fun getStatusBarColor(): Int? = moj.dwelltime.R.color.black

    override fun onUserAction(
        userId: String,
        lastItemId: String?
    ) {

    }

    override fun onPageScrolled(position: Int) {
        // Do Nothing!
    }

    /**
     * A comment event sends the user to sign in.
     */
    override fun onCommentAdded(navigationData: LoginNavigationData?) {
        showStatus(navigationData)
    }

    /**
     * The offset reaches the activity only when it is a FragmentLauncherActivity.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffSet: Int) {
        getActivityContext { (it as? FragmentLauncherActivity)?.handleAppBarOffset(verticalOffSet) }
    }

    /**
     * The suggestions expand in the lifecycle scope.
     */
    override fun setSubscribed(isFollow: Boolean) {
        lifecycleScope.launch { autoExpandSuggestions(isFollow) }
    }

    override fun onCleared() {

    }

    override fun showStoryCreationTooltip() {
        // After a short delay, attaches the story upload tooltip next to the profile's anchor view.
        lifecycleScope.launch {
            // A 1000ms delay before showing. Without the body binding, nothing shows.
            delay(1000L)
            val profileBinding = binding2
            if (profileBinding != null) {
                val tooltipView = ComposeView(requireContext())
                val tooltipText = getString(`in`.calvirio.video.lite.R.string.upload_story_from_here)
                // The tooltip shows for 5000ms below the anchor.
                showTooltip(
                    tooltipView,
                    tooltipText,
                    TooltipPosition.Below,
                    5000L,
                    androidx.compose.ui.graphics.Color.Black,
                    TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Bold, fontFamily = appFontFamily),
                    androidx.compose.ui.graphics.Color.White,
                    RemoveComposeViewAction(profileBinding, tooltipView),
                )
                // A generated id is needed for the constraints.
                tooltipView.id = View.generateViewId()
                profileBinding.rootLayout.addView(
                    tooltipView,
                    ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
                val constraintSet = ConstraintSet()
                constraintSet.clone(profileBinding.rootLayout)
                // The negative margins pull the tooltip 14dp up and 20dp to the start, over the
                // anchor.
                constraintSet.connect(
                    tooltipView.id,
                    ConstraintSet.TOP,
                    profileBinding.tooltipAnchor.id,
                    ConstraintSet.BOTTOM,
                    -dpToPx(14, requireContext())
                )
                constraintSet.connect(
                    tooltipView.id,
                    ConstraintSet.START,
                    profileBinding.tooltipAnchor.id,
                    ConstraintSet.END,
                    -dpToPx(20, requireContext())
                )
                // The set is applied after the view was added.
                constraintSet.applyTo(profileBinding.rootLayout)
            }
        }
    }

    override fun hideComposeView() {
        binding2?.composeView?.gone()
    }

    override fun getCurrentScreenName(): String = screenName

    override fun onReferralSelected(referrer: String, referralId: String?) {
        getPresenter().submitReferral(referrer, referralId)
    }

    // The screen's own members that its parts call.

    @Inject
    lateinit var cameraNavigatorLazy: Lazy<CameraNavigator>

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var profileSuggestionUtil: ProfileSuggestionUtil

    /** Where an app-update prompt would show on this screen; the store's update service is not here. */
    var appUpdatePlacement: PlacementSource? = null

    /**
     * Stores the app update placement.
     */
    fun updatePlacement(placement: PlacementSource) {
        appUpdatePlacement = placement
    }

    /** This screen as the referrer of what it opens. */
    val referrer: Referrer
        get() = screenReferrer

    /** The tab a profile opens on. */
    val defaultTab: String = Tab.POST.stringValue

    /** The header's handle, from the user the presenter holds. */
    fun refreshHeader() = updateHeader(presenter.getUserEntity())

    /**
     * A null user or handle sets the header text to null.
     */
    fun updateHeader(userEntity: UserEntity?) {
        headerBinding2?.textHandle?.text = userEntity?.handleName?.let { "@$it" }
    }

    /** Sets the icon of the tab at [position] for its selected or unselected state. */
    fun updateTab(position: Int, selected: Boolean) {
        // A negative position, such as -1 from indexOf, is ignored.
        if (position < 0) return
        lifecycleScope.launch { TabIconUpdater(this@ProfileFragmentMoj, position, selected).update() }
    }

    /** The liked tab's icon follows the liked feed's privacy. */
    private fun likeTabCoroutine(likedFeedPrivacy: LikedFeedPrivacy?, fragment: ProfileFragmentMoj) {
        // A null privacy leaves the liked tab icon as it is.
        if (likedFeedPrivacy != null) fragment.refreshTab(Tab.LIKED_POST)
    }

    /** The trophy segment shows the creator's story preview, when there is one. */
    private fun TrophySegmentBinding.showStoryPreviewV2(fragment: ProfileFragmentMoj, storyPreview: StoryPreview?, creatorId: String) {
        // The segment shows only with a thumbnail and when the creator is the profile user.
        root.setVisible(storyPreview?.thumbnailUrl != null && fragment.profileUserId == creatorId)
    }

    /** Handle search hid the trophies: they come back only with the user's story preview. */
    fun refreshTrophies() {
        binding2?.lTrophySegment?.root?.setVisible(false)
    }

    /** Opens the first of the user's live streams. */
    fun openLiveStream(links: List<LiveStreamLink>) {
        // Only the first link with a URL is opened. None does nothing.
        links.firstOrNull()?.link?.let { openProfilePicture(listOf(it)) }
    }

    /**
     * A user with no links opens nothing.
     */
    fun openLiveStream(userEntity: UserEntity) {
        userEntity.liveStreamLinkEntity?.livestreamLinksV2?.let { openLiveStream(it) }
    }

    /** The own profile's story button: the camera in story mode, once it may be used. */
    fun openStoriesEditPageWithFile(referrer: String, source: String, cameraType: String) {
        // Delegates to openStoryCreation, which checks permission.
        openStoryCreation(this)
    }

    /** Drops the banner carousel. */
    fun hideCarousel() {
        // The flag is cleared, so getMojBlueBannerUpdate keeps the carousel hidden.
        isBannersShown = false
        binding2?.composeHeader?.setVisible(false)
    }

    /** Shows the banner carousel again once it has banners. */
    fun getMojBlueBannerUpdate() {
        // Visibility follows the flag.
        binding2?.composeHeader?.setVisible(isBannersShown)
    }

    /** The subscription nudge opens the bell's sheet and is not shown again. */
    fun onSubscriptionNudgeClicked() {
        // Both nudge views hide before the presenter calls.
        binding?.subscriptionNudgeText?.hideView()
        headerBinding?.subscriptionNudgeProgressImg?.hideView()
        presenter.showShareSheet()
        presenter.hideShareSheet()
    }

    /**
     * Sets the enabled flag of the action icon.
     */
    fun setActionState(isEnabled: Boolean) {
        binding2?.ivActionEnabled?.isEnabled = isEnabled
    }

    /** What the last profile showed, before another loads. */
    fun clearProfileViews() {
        // Cancels animations, then hides the badge and the status.
        clearAnimations()
        hideBadge()
        binding2?.textStatus?.hideView()
    }

    /** Forgets the header values kept from the profile shown before. */
    fun clearCache() {
        // These four values are set again by the next bindProfile.
        handleName = null
        coverImageUrl = null
        badgeUrl = null
        followStatusCache = null
    }

    /**
     * Finishes the hosting activity, if any.
     */
    fun finishScreen() {
        activity?.finish()
    }

    /**
     * Toggles the ads container.
     */
    fun updateAdsVisibility(isVisible: Boolean) {
        binding?.adsContainer?.setVisible(isVisible)
    }

    /**
     * Returns the navigator from its dagger Lazy.
     */
    fun getNavigator(): Navigator = navigatorLazy.get()

    /** A signed-out user is sent to sign in; a signed-in one sees the profile again. */
    fun handleUserState(state: UserState?) {
        // A logged-out user is sent to sign in. A logged-in or verified user reloads the profile.
        // null does nothing.
        when (state) {
            UserState.LOGGED_OUT -> showStatus(LoginNavigationData(referrer = screenName))
            UserState.LOGGED_IN, UserState.VERIFIED -> readProfileArguments()
            null -> {}
        }
    }

    /** Sends the user to sign in. */
    fun showStatus(navigationData: LoginNavigationData?) {
        // Null navigation data becomes data with this screen as referrer.
        mNavigationUtils.launchNewLoginScreen(childFragmentManager, navigationData ?: LoginNavigationData(referrer = screenName), false)
    }

    fun startChat(context: Context, participantId: String) {
        // Starts the chat with the participant.
        OpenProfileChatAction(participantId).invoke(context)
    }

    /** The playlist tooltip over the lists, while it is asked for. */
    fun showPlaylistTooltip(variant: PlaylistVariant?, isShowToolTipText: Boolean) {
        // Shows the tooltip only when asked and a variant exists.
        binding?.linearContainer?.rootLayout?.setVisible(isShowToolTipText && variant != null)
    }

    /** A user just followed sees the similar accounts. */
    fun autoExpandSuggestions(isFollow: Boolean) {
        // Only a follow on another user's profile expands the suggestions.
        if (isFollow && !presenter.isSelfProfile()) setActionsEnabled(true, true, false)
    }

    /** Opened from a video: the setup action its page was given names the user and the post. */
    override fun onRefresh() {
        // Without a setup action, the arguments are re-read instead.
        val action = profileSetupAction ?: return readProfileArguments()
        // The setup action's post event and user replace the current ones. Example: action user
        // "u2" with source "video" loads u2 with referrer "video".
        profileOpenAction = action.postEvent
        updateProfileUser(action.userId, action.source)
    }

    /**
     * Marks the profile visible and logs a screen view.
     */
    override fun onProfileShown() {
        isVisibleToUser = true
        trackScreenView()
    }

    /**
     * Hiding runs the same reset as onFragmentUnselected.
     */
    override fun onProfileHidden() = onFragmentUnselected()
}
