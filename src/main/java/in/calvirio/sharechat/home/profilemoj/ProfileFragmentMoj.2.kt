package `in`.calvirio.sharechat.home.profilemoj

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import action.ProfileActionResult
import app.media.model.AudioCategoriesModel
import color.ContextColors
import com.google.android.material.appbar.AppBarLayout
import app.concurrency.ConcurrencyProviders
import dispatcher.DispatcherProvider
import feed.ParentFeedCallback
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.home.profilemoj.socialmedia.SocialMediaLinkFragment
import `in`.calvirio.sharechat.home.profilemoj.subscriptionBellIcon.SubscriptionBellIconBottomSheetFragment
import `in`.calvirio.sharechat.policy.PolicyView
import `in`.calvirio.sharechat.videoplayer.ReferralEntryBottomSheet
import `in`.calvirio.video.lite.R as LiteR
import kotlinx.coroutines.launch
import app.ui.callbacks.MediaCallback
import moj.dwelltime.R as DwellTimeR
import pager.ProfilePagerAdapter
import pager.ProfilePagerAdapter.Tab
import app.videoplayer.coroutines.VideoPlayerListener
import app.favouritelist.PlaylistSectionListener
import app.profile.coroutines.ProfileActionListener
import app.profile.coroutines.ProfileTabSelectedListener
import app.profile.coroutines.ProfileViewInflateListener
import app.profile.coroutines.ToolTipActionListener
import app.model.SourceReferrer
import intentcallback.IntentResultCallback
import ring.ProfileRingListener
import sharechat.library.cvo.AudioEntity
import sharechat.library.cvo.LikedFeedPrivacy
import social.ProfileSocialListener
import sticky.StickyHeaderListener
import util.getAudioFilePath
import util.launchContextSafeOnResume
import util.openLiveStreamLink
import util.viewLifecycleScope
import app.ui.binding2.BottomStripHolder
import app.ui.binding2.ProfileHeaderBinding
import app.ui.binding2.TwoRowLayoutBinding
import app.ui.binding2.UserProfileBinding
import views.hideView
import views.showView
import java.io.File
import javax.inject.Inject

// Fragment showing a user's profile with its header, follow state and post tabs.
class ProfileFragmentMoj : Hilt_ProfileFragmentMoj<ProfileFragmentView>(),
    ProfileFragmentView, AppBarLayout.OnOffsetChangedListener,
    StickyHeaderListener, ParentFeedCallback, MediaCallback,
    VideoPlayerListener, BadgeAdapter.OnBadgeClickListener, ProfileActionListener,
    PlaylistSectionListener, ProfileRingListener, ToolTipActionListener,
    ReferralEntryBottomSheet.Listener, FollowPromptBottomSheet.Listener, IntentResultCallback,
    SubscriptionBellIconBottomSheetFragment.NotifyTypeListener, ProfileSocialListener {

    /**
     * -1 means no tab index has been recorded yet.
     */
    var currentTabIndex = -1
    var binding: BottomStripHolder? = null
    var headerBinding: TwoRowLayoutBinding? = null

    var headerBinding2: ProfileHeaderBinding? = null

    var binding2: UserProfileBinding? = null

    lateinit var profileOpenAction: ProfilePostEvent

    var policyView: PolicyView? = null

    @Inject
    lateinit var dispatchers: ConcurrencyProviders

    var pagerAdapter: ProfilePagerAdapter? = null
    var isCreatorMode = false

    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    var abVariant: String? = null

    /**
     * isCreatorMode ends up true exactly when the viewer is not following.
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
        // Copies the label just set on textName, so it must stay after both branches or the header
        // would show the previous follow state.
        headerBinding2?.textFollowLabel?.text = binding2?.textName?.text
    }

    fun openSocialMediaLinks(screen: String) {
        activity?.apply {
            // The sheet is shown only while the activity exists and is not finishing.
            if (!isFinishing) {
                SocialMediaLinkFragment.show(
                    childFragmentManager,
                    screen,
                    false,
                    SourceReferrer(currentScreen = "selfProfile")
                )
            }
        }
    }

    override fun showNudge(toolTipText: String) {
        binding?.toolTipStub?.apply {
            // The listener has to be attached before inflate() or it would miss the inflate
            // callback; inflation happens only while headerBinding is still null.
            setOnInflateListener(ProfileViewInflateListener(this@ProfileFragmentMoj, toolTipText, 0))
            if (headerBinding == null) inflate()
        }
    }

    override fun showBadgeDetails(followerCount: String, followingCount: String, likesCount: String) {
        binding2?.apply {
            textFollowing.text = followerCount
            textViews.text = followingCount
            textLocation.text = likesCount
        }
    }

    fun handleLikedFeedPrivacy(likedFeedPrivacy: LikedFeedPrivacy?, isLikedPost: Boolean) {
        if (isLikedPost) {
            showTab(Tab.LIKED_POST)
        } else {
            // Runs on the main dispatcher in the view's lifecycle scope, so it is cancelled when
            // the view is destroyed.
            viewLifecycleScope.launch(DispatcherProvider.mainDispatcher()) {
                likeTabCoroutine(likedFeedPrivacy, this@ProfileFragmentMoj)
            }
        }
    }

    fun hidePolicyConsentStrip() {
        viewLifecycleScope.launch(dispatchers.main()) {
            binding?.stripView?.hideView()
            binding?.policyStrip?.hideView()
            policyView?.hideView()
        }
    }

    fun setupProfileTabs(
        userId: String,
        isCreatorAnalyticsEnabled: Boolean,
        isFeatureEnabled: Boolean,
        likedFeedPrivacy: LikedFeedPrivacy
    ) {
        val referrer = arguments?.getString("REFERRER")
        var source = "ProfilePage"
        // The source becomes "Notification" only when both the creator-hub referrer and
        // "variant-1" match; every other combination stays "ProfilePage".
        if ("creator-hub" == referrer && abVariant == "variant-1") {
            source = "Notification"
        }
        val creatorInsightsFragmentFactory =
            CreatorInsightFragmentFactory(source, this)
        val savedProductsFragmentFactory = SavedProductsFragmentFactory.instance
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
        // Pull-to-refresh is re-enabled and any running refresh indicator is cleared once the tabs
        // are built.
        binding?.swipeRefreshLayout?.isEnabled = true
        refreshController.apply {
            swipeRefreshLayout?.isRefreshing = false
            swipeRefreshLayout?.isEnabled = true
            onRefreshEnabledChanged?.invoke(true)
        }
        // Tab order is POST, then LIKED_POST, then CREATOR_ANALYTICS; pager indices follow this
        // list. The liked tab is added when the feature is on or the privacy value is known.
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
        // A lone POST tab needs no tab strip, so it is hidden.
        if (tabs.size == 1) binding?.tabLayout?.hideView() else binding?.tabLayout?.showView()
        this.pagerAdapter = pagerAdapter
        binding?.viewPager?.adapter = pagerAdapter
        binding?.apply {
            // Three tabs including creator analytics give a limit of 2, so every page stays alive;
            // otherwise 1 keeps only the neighbouring page.
            val offScreenLimit =
                if (tabs.size == 3 && tabs.contains(Tab.CREATOR_ANALYTICS)) {
                    CREATOR_OFFSCREEN_LIMIT
                } else {
                    DEFAULT_OFFSCREEN_LIMIT
                }
            viewPager.offscreenPageLimit = offScreenLimit
            tabLayout.setupWithViewPager(viewPager)
            tabLayout.setSelectedTabIndicatorColor(Color.WHITE)
            // Only the first tab gets refreshed with the true flag; later tabs are refreshed with
            // false.
            pagerAdapter.tabs.forEachIndexed { index, _ ->
                if (index == 0) {
                    launchProfileRefresh(0, true)
                } else {
                    launchProfileRefresh(index, false)
                }
            }
            tabLayout.addOnTabSelectedListener(
                ProfileTabSelectedListener(pagerAdapter, this@ProfileFragmentMoj, this)
            )
        }
    }

    override fun navigateToAudioEditScreen(audioEntity: AudioEntity, referrer: String) {
        val audioCategoriesModel = AudioCategoriesModel(audioEntity = audioEntity).apply {
            // A resourceUrl without an "http" prefix is used directly as the media URI. Remote
            // ones are resolved through getAudioFilePath, and with no context mediaUri keeps its
            // default.
            if (!audioEntity.resourceUrl.startsWith("http")) {
                mediaUri = audioEntity.resourceUrl
            } else {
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
        // The audio editor opens only once the fragment is resumed, with the model passed as JSON.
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

    fun openProfilePicture(list: List<String>?) {
        list?.get(0)?.let {
            val bundle = Bundle()
            bundle.putString("referrer", "ProfilePicture")
            // A null current screen is sent as an empty string.
            bundle.putString("currentScreen", screenReferrer.getCurrentScreen() ?: "")
            bundle.putLong("joined_time", System.currentTimeMillis())
            context?.openLiveStreamLink(it, bundle)
        }
    }

    fun readProfileArguments() {
        arguments?.apply {
            // Absent arguments fall back to 0 for the fetch type, false for the flags and an empty
            // user id. PROFILE_OPEN_REFERRER falls back to REFERRER, which itself falls back to
            // "Profile".
            val fetchType = getInt("FETCH_TYPE")
            val userId = getString("IDENTIFIER")
            val referrer = getString("REFERRER") ?: "Profile"
            val profileOpenReferrer = getString("PROFILE_OPEN_REFERRER", referrer)
            val isAutoFollow = getBoolean("IS_ACTIVITY")
            val isPostStickerLinkArg = getBoolean("ARG_IS_SELF_PROFILE")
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

    fun selectTab(tab: Tab) {
        binding?.apply {
            pagerAdapter?.apply {
                // A tab not in the adapter gives index -1 here.
                val index = tabs.indexOf(tab)
                viewPager.setCurrentItem(index, false)
                launchProfileRefresh(index, true)
            }
        }
    }

    /**
     * These limits are mutable, so a change affects only tabs set up afterwards.
     */
    companion object {
        var DEFAULT_OFFSCREEN_LIMIT = 1
        var CREATOR_OFFSCREEN_LIMIT = 2
    }
}
