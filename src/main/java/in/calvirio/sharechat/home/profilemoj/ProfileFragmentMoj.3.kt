package `in`.calvirio.sharechat.home.profilemoj

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.util2.BadgeFilter
import app.util2.BadgePlacementKind
import app.ui.callbacks.MediaCallback
import app.clicks.ClickListener
import com.google.android.material.appbar.AppBarLayout
import collections.ComposableLambdas
import contentactions.ContentActionCallback
import app.onboarding.model.CreatorToolsData
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentProfileMojBinding
import app.ui.binding2.ProfileHeaderBinding
import app.ui.binding2.UserProfileBinding
import app.favouritelist.PlaylistSectionListener
import feedcallback.ParentFeedCallback
import fragmentutil.launchContextSafeOnResume
import fragmentutil.viewLifecycleScope
import hostcallback.HostScreenCallback
import imageloader.loadImage
import intentcallback.IntentResultCallback
import kotlinx.coroutines.launch
import app.livestream.model3.LiveRingStatus
import appupdate.PlacementSource
import app.policy.PolicyPayloadCoroutine
import profilepager.ProfilePagerAdapter
import app.profile.coroutines.BadgeListAdapter
import app.profile.coroutines.BadgeTouchListener
import app.profile.coroutines.GaltaNoLaunchCoroutine
import app.profile.coroutines.FilteredBadgeTouchListener
import app.profile.coroutines.ProfileActionListener
import app.profile.coroutines.ProfileClickListener2
import app.profile.coroutines.ProfileOwnerType
import app.profile.coroutines.ShowActiveMojPremiumSheetCoroutine
import app.profile.coroutines.ShowSelfProfileCoroutine
import app.profile.coroutines.ToolTipActionListener
import social.SocialProfileListener
import app.videoplayer.coroutines.VideoPlayerListener
import viewutil.hideView
import viewutil.setOnViewClick
import viewutil.setVisible
import viewutil.showView
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.videoplayer.ReferralEntryBottomSheet
import `in`.calvirio.sharechat.home.profilemoj.subscriptionBellIcon.SubscriptionBellIconBottomSheetFragment
import `in`.calvirio.sharechat.policy.PolicyConsentViewModel
import `in`.calvirio.video.lite.R as LiteR
import moj.dwelltime.R as DwellTimeR
import javax.inject.Inject
import sharechat.library.cvo.Badge
import sharechat.library.cvo.BlockStatus
import sharechat.library.cvo.UserEntity
import sharechat.library.cvo.experiments.FeedUIRevampVariant

@AndroidEntryPoint
class ProfileFragmentMoj : Hilt_ProfileFragmentMoj<ProfileFragmentView>(), ProfileFragmentView,
    AppBarLayout.f_2, HostScreenCallback, ParentFeedCallback, MediaCallback,
    VideoPlayerListener, BadgeAdapter.OnBadgeClickListener,
    ContentActionCallback, ToolTipActionListener,
    ReferralEntryBottomSheet.Listener,
    FollowPromptBottomSheet.Listener,
    IntentResultCallback,
    SubscriptionBellIconBottomSheetFragment.NotifyTypeListener,
    SocialProfileListener, ProfileActionListener, PlaylistSectionListener {

    @Inject
    lateinit var presenter: ProfileMojView

    /**
     * These bindings are nullable and every access goes through a safe call, so calls without a
     * view do nothing.
     */
    private var binding: FragmentProfileMojBinding? = null
    private var binding2: UserProfileBinding? = null
    private var headerBinding2: ProfileHeaderBinding? = null
    private var pagerAdapter: ProfilePagerAdapter? = null

    private var isReadyForTabs = false

    private var isInitialized = false
    private var badgeUrl: String? = null
    private var coverImageUrl: String? = null
    private var isBottomSheetShowing = false
    private var abVariant: String? = null
    private val policyConsentViewModel: PolicyConsentViewModel by viewModels()
    private var profileUserId: String? = null
    private var isCoverVisible = false
    private var isAnimating = false
    private var isFirstLoad = false
    private var isFirstLoad2 = false
    private var isFollowPromptShown = false
    private var isExiting = false
    private var hasLoadedProfile = false

    private var isCameraGranted = false

    override fun showUser(userEntity: UserEntity) {
        // Without the profile binding, nothing at all is bound.
        val profileBinding = binding2 ?: return
        binding2?.textStatus?.hideView()

        fun setBadges(badges: List<Badge>) {
            // The badge limit falls back to 3 when the details or their limit are null. Only ALL
            // and PROFILE placements are kept, so the result can be empty even for a non-empty
            // input.
            val filteredBadges = BadgeFilter.filterBadges(
                userEntity.creatorBadgeDetails?.badgeLimit
                    ?: 3, badges,
                listOf(BadgePlacementKind.ALL, BadgePlacementKind.PROFILE)
            )

            // Cleared in both branches so a previous user's header badge does not remain.
            headerBinding2?.apply{
                ivHeaderBadge.apply {
                    setImageDrawable(null)
                }
            }
            profileBinding.apply {
                // The badge list is shown only when filtering left at least one badge.
                rvBadges.setVisible(filteredBadges.isNotEmpty())
                imvProfileBadge.hideView()
                rvBadges.setOnTouchListener(BadgeTouchListener(this@ProfileFragmentMoj,filteredBadges))
            }
            headerBinding2?.apply {
                rvHeaderBadges.setOnTouchListener(FilteredBadgeTouchListener(this@ProfileFragmentMoj,filteredBadges))
            }

            profileBinding.rvBadges.adapter = BadgeListAdapter(filteredBadges, FeedUIRevampVariant.CONTROL)
        }
        // setBadges runs only for a non-null, non-empty badgesV2 list. Because let returns Unit,
        // the run block runs only when that list is null or empty, and it then clears the header
        // list's adapter and touch listener.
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

        // The frame comes from the badgeUrl field, not from userEntity; when the field is null the
        // image is hidden.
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

    fun showMissionSheet(userEntity: UserEntity){
        // If any link in this chain is null, level becomes the text "null", because toString on a
        // null receiver returns that string.
        val level = userEntity.gamification?.user?.curLevel?.levelId.toString()
        val profileUrl = userEntity.profileUrl
        val frameUrl = badgeUrl
        val coverImageUrl = coverImageUrl

        // The tag lookup stops repeated calls from stacking a second sheet while one is already
        // attached.
        if (childFragmentManager.findFragmentByTag("MissionMojiBottomSheet") == null) {
            val sheet = MissionMojiBottomSheet().apply {
                arguments = Bundle().apply {
                    // The "frame_url" key carries the cover image and "badge_url" carries the
                    // badgeUrl field, crossing the local names.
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

    override fun showToastMessage(userHandle: String) {
        binding?.let { profileBinding ->
            val targetTab = profileBinding.tabLayout.getTabAt(1)
            targetTab?.view?.let { iconTab ->
                val context = requireContext()
                // Every call adds a new ComposeView to the fragment root. The cast requires that
                // root view to be a ViewGroup.
                val composeView = ComposeView(context).apply {
                    setContent(
                        ComposableLambdas.create(
                            253809485,
                            ProfileTabComposeContent(
                                iconTab,
                                this@ProfileFragmentMoj,
                                userHandle,
                                this
                            ),
                            true
                        )
                    )

                    id = View.generateViewId()
                }

                (view as ViewGroup).addView(
                    composeView, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                // Aligned horizontally with the tab, and placed at the app bar's bottom edge by
                // using its height.
                composeView.x = iconTab.x
                composeView.y = profileBinding.appBarLayout.height.toFloat()
            }
        }
    }

    override fun showCreatorCard(
        badgeUrl: String,
        creatorName: String?,
        creatorHandle: String?,
        creatorTitle: String?,
        isVerified: Boolean
        ) {
        // An empty badgeUrl shows no sheet.
        if (badgeUrl.isNotEmpty()) {
            launchContextSafeOnResume(
                ShowActiveMojPremiumSheetCoroutine(this@ProfileFragmentMoj, badgeUrl, creatorName, creatorHandle, isVerified, creatorTitle, null)
            )
        }
    }

    override fun showEmptyProfile() {
        // Set before back navigation so code reacting to it sees the fragment as exiting.
        isExiting = true
        activity?.onBackPressed()
    }

    fun updateProfileUser(profileId: String, referrer: String?) {
        // Arguments are written before readProfileArguments reads them. With null arguments the
        // writes are skipped, yet profileUserId still changes.
        arguments?.putString("IDENTIFIER", profileId)
        arguments?.putString("REFERRER", referrer)
        this.profileUserId = profileId
        binding?.appBarLayout?.f(true, false, true)
        readProfileArguments()
    }

    override fun showProfileHeader(
        userEntity: UserEntity,
        isFollowPromptEligible: Boolean,
        liveRingStatus: LiveRingStatus,
        isSelfProfile: Boolean
    ) {
        updatePlacement(PlacementSource.Profile)
        val profileOwnerType = ProfileOwnerType.SELF
        binding?.viewPager?.showView()

        headerBinding2?.ivShare?.showView()


        binding2?.btnGaltaNo?.setOnViewClick(ProfileFragmentHideSheetClickListener(this))
        // Bound as another user's profile whatever isSelfProfile says; that flag only controls the
        // message button below.
        bindProfile(
            userEntity,
            isSelfProfile = false,
            liveRingStatus = liveRingStatus,
            isSelfScreen = false
        )

        // Only a block that involves the other user turns the button into "user not found" and
        // skips tab enabling. Every other status goes through setTabsEnabled.
        if (userEntity.blockStatus == BlockStatus.BLOCKED_EACH_OTHER
            || userEntity.blockStatus == BlockStatus.BLOCKED_BY_THEM
        ) {
            binding2?.apply {
                btnGaltaNo.setBackgroundResource(R.drawable.shape_rectangle_rounded_corner_dark_moj)
                btnGaltaNo.setTextColor(ContextCompat.getColor(requireContext(), LiteR.color.mv_white))
                btnGaltaNo.setText(R.string.user_not_found)
            }
        } else {
            setTabsEnabled(userEntity.followedByMe, userEntity.followBack)
        }

        // Tabs are built only while no adapter exists; later header updates reuse it.
        if (pagerAdapter == null) {
            setupProfileTabs(
                userEntity.userId, isFeedReset = false,
                isSelfProfile = false,
                userEntity.likedFeedPrivacy
            )
        }
        handleLikedFeedPrivacy(userEntity.likedFeedPrivacy, false)

        // The tab strip shows only when there is more than one tab.
        pagerAdapter?.tabs?.size?.let { postsCount ->
            binding?.tabLayout?.setVisible(postsCount > 1)
        }
        // The third argument is true only above 100 followers: 100 gives false, 101 gives true.
        pagerAdapter?.c(
            userEntity.userId,
            isFollowPromptEligible,
            userEntity.followerCount > 100L,
            userEntity.likedFeedPrivacy
        )
        if(binding!=null) {
            headerBinding2?.ibHeaderAction?.showView()
        }
        setupSocialLinks(userEntity)

        binding2?.apply {
            btnProfileAction.text = getString(LiteR.string.message)
            btnProfileAction.setVisible(isSelfProfile)
            newMarkerGaltaNo.hideView()
        }

        // The flag is passed as true only when the status is exactly "VERIFIED"; a null status
        // gives false.
        bindNewsPublisherFlag(userEntity, "VERIFIED" == userEntity.newsPublisherStatus)

        hasLoadedProfile = userEntity.isFeatured

        presenter.onPause()
    }

    fun clearHeaderBackground() {
        headerBinding2?.apply {
            gradientView.setBackgroundColor(Color.BLACK)
            gradientView.hideView()
        }
        binding2?.ivImage?.background = null
    }

    override fun onFragmentUnselected() {
        isInitialized = false
        // presenter is lateinit and reading it before injection throws, so the whole reset is
        // skipped until injection has happened.
        if (::presenter.isInitialized) {
            presenter.setVerifiedLabel("onFragmentUnselected", true)
            presenter.setBlocked(false)
            presenter.setPrivate(false)
            setHeaderVisible(false)
            // Hidden only if currently shown.
            if (binding?.bottomStrip?.rootLayout?.isVisible == true) {
                binding?.bottomStrip?.rootLayout?.hideView()
            }
        }
    }

    override fun showFullProfile(
        userEntity: UserEntity,
        isSelfProfile: Boolean,
        abVariant: String?,
        isFirstLoad: Boolean,
        isFirstLoad2: Boolean,
        isFollowPromptEligible: Boolean,
        creatorToolsData: CreatorToolsData?,
    ) {

        // Any other value, including null, leaves isAnimating false.
        isAnimating = abVariant == "variant-2" ||
                abVariant == "variant-1"
        this.isFirstLoad = isFirstLoad
        this.isFirstLoad2 = isFirstLoad2
        updatePlacement(PlacementSource.Profile)

        binding2?.ivCover?.hideView()
        presenter.showDivider()

        // Shown here and hidden again below for a self profile, so the hide must stay after this
        // line.
        headerBinding2?.ivHamburger?.showView()

        this.abVariant = abVariant

        val profileOwnerType = ProfileOwnerType.SELF
        if (isSelfProfile) {
            headerBinding2?.apply {
                ivShare.hideView()
                ivHamburger.hideView()
            }
        }
        bindProfile(
            userEntity,
            isSelfProfile = true,
            liveRingStatus = LiveRingStatus(false, false),
            isSelfScreen = false
        )

        presenter.hideEmptyState()
        binding2?.apply {
            btnProfileAction.showView()

            btnProfileAction.setTextColor(ContextCompat.getColor(requireContext(), LiteR.color.mv_white))
            btnProfileAction.setText(R.string.editprofile)
            btnGaltaNo.hideView()
        }

        // Coloured while hidden; it is shown later only when creator tools are enabled and the
        // camera flag is set.
        binding2?.btnGaltaNo?.run {
            setTextColor(ContextCompat.getColor(requireContext(), DwellTimeR.color.black))
        }
        setupSocialLinks(userEntity)

        if (creatorToolsData != null) {
            presenter.setVisibilityFlag(creatorToolsData.isCreatorToolsEnabled)
            // Text, marker and visibility change only when the camera flag is set, but the click
            // listener below is attached whenever tools are enabled.
            if (isCameraGranted) {
                binding2?.apply {
                    // A null ctaText falls back to the creator hub string.
                    btnGaltaNo.text = creatorToolsData.ctaText
                        ?: getString(R.string.creator_hub)
                    // The marker shows only when tools are enabled and isMarker is set.
                    newMarkerGaltaNo.setVisible(creatorToolsData.isCreatorToolsEnabled && creatorToolsData.isMarker)
                    btnGaltaNo.setVisible(creatorToolsData.isCreatorToolsEnabled)
                }
            }
            if (creatorToolsData.isCreatorToolsEnabled) {
                binding2?.btnGaltaNo?.setOnClickListener(ClickListener(this, 7, creatorToolsData))
            }
        }

        refreshHeader()
        presenter.updateSelfProfile(false)

        fun showCreatorPrompt(arguments: Bundle?) {
            val referrer = arguments?.getString("REFERRER")
            // isFollowPromptShown limits the prompt to once per fragment instance. It needs
            // referrer "creator-hub" and variant-2; variant-1 with the same referrer selects the
            // analytics tab instead.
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

        showCreatorPrompt(arguments)
        val model = policyConsentViewModel
        // Runs in the view model's scope, so it is cancelled when that view model is cleared, not
        // when the view goes away.
        model.viewModelScope.launch(block = PolicyPayloadCoroutine(model, "PROFILE", null))
        viewLifecycleScope.b(ShowSelfProfileCoroutine(this@ProfileFragmentMoj, null))

        bindNewsPublisherFlag(userEntity, "VERIFIED" == userEntity.newsPublisherStatus)
        hasLoadedProfile = userEntity.isFeatured

        binding?.viewPager?.showView()

        // Tabs are created once, and only after isReadyForTabs is set. While the adapter stays
        // null, the c call below is skipped by its safe call.
        if (pagerAdapter == null) {
            if (isReadyForTabs) {
                setupProfileTabs(
                    profileUserId = userEntity.userId,
                    isFeedReset = abVariant == "variant-1",
                    isSelfProfile = true,
                    likedFeedPrivacy = userEntity.likedFeedPrivacy
                )

                val referrer = arguments?.getString("REFERRER")
                if ("creator-hub" == referrer && abVariant == "variant-1") {
                    selectProfileTab(ProfilePagerAdapter.Tab.CREATOR_ANALYTICS)
                }
            }
        }
        handleLikedFeedPrivacy(userEntity.likedFeedPrivacy, true)
        pagerAdapter?.c(
            userEntity.userId,
            false,
            false,
            userEntity.likedFeedPrivacy
        )
        presenter.onPause()

    }

    override fun showFollowerBadge(
        frameUrl: String?,
        badgeUrl: String?,
        badgeTitle: String?,
        isVisible: Boolean
    ) {
        binding2?.let {
            launchContextSafeOnResume(
                LeaderBoardCtaUpdater(isVisible, it, badgeUrl, badgeTitle, null)
            )
        }
    }

    companion object {
        @JvmField
        var DEFAULT_OFFSCREEN_LIMIT = 1
    }
}
