package `in`.calvirio.sharechat.home.profilemoj

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.a1_2
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.binding2.BottomStripHolder
import app.ui.binding2.ProfileHeaderBinding
import app.ui.binding2.UserProfileBinding
import profiletab.ProfileTabListener
import feedcallback.ParentFeedCallback
import app.ui.callbacks.LifecycleHelper
import app.videoplayer.coroutines.VideoPlayerListener
import badges.BadgeClickListener
import app.profile.coroutines.ProfileActionListener
import app.profile.coroutines.ProfileStartLambda
import app.profile.coroutines.ProfileUserClickListener
import app.profile.coroutines.ProfileUserTapListener
import app.profile.coroutines.ScheduleLiveActivityHandler
import app.profile.coroutines.SubscribeOptionsLambda
import app.profile.coroutines.ToolTipActionListener
import app.profile.coroutines.WebCardActionHandler
import app.favouritelist.PlaylistSectionListener
import profilecallbacks.ProfileActionCallback
import intentcallback.IntentResultCallback
import social.SocialProfileListener
import app.sharehandler.ProfileShareUtil
import navigation2.ActivityLauncher
import navigation2.NavigationUtils
import app.profile.ring.ImageLoaderUtils
import viewutils.hideView
import viewutils.removeLiveRing
import viewutils.removeStoryRing
import viewutils.setOnViewClick
import viewutils.setVisible
import viewutils.setupLiveRing
import viewutils.setupStoryRing
import viewutils.showView
import uiutils.dpToPx
import uiutils.launchContextSafeOnResume
import uiutils.recordException2
import imageloader.loadImageWithOptions
import app.streak3.StreakDialogData
import app.livestream.model3.LiveRingStatus
import stories.StoryPreview
import app.banner.MojBlueSheetHost
import dispatchers.dispatcher
import sharechat.library.cvo.LiveStreamLink
import sharechat.library.cvo.UserEntity
import `in`.calvirio.sharechat.home.profilemoj.subscriptionBellIcon.SubscriptionBellIconBottomSheetFragment
import `in`.calvirio.sharechat.videoplayer.ReferralEntryBottomSheet
import `in`.calvirio.sharechat.R as SharechatR
import `in`.calvirio.video.lite.R as LiteR
import moj.core.ui.R as CoreUiR

class ProfileFragmentMoj : Hilt_ProfileFragmentMoj<ProfileFragmentView>(), ProfileFragmentView,
        AppBarLayout.OnOffsetChangedListener,
        ProfileTabListener, ParentFeedCallback, VideoPlayerListener, BadgeClickListener,
        ProfileSectionAdapter.Listener, ProfileActionListener,
        PlaylistSectionListener,
        ProfileActionCallback, ToolTipActionListener,
        ReferralEntryBottomSheet.Listener,
        FollowPromptBottomSheet.Listener,
        IntentResultCallback,
        SubscriptionBellIconBottomSheetFragment.NotifyTypeListener,
        SocialProfileListener {

    companion object {
        @JvmField
        var CREATOR_OFFSCREEN_LIMIT = 2
        @JvmField
        var profileReferrerTag = ""
    }

    var binding: BottomStripHolder? = null
    var binding2: UserProfileBinding? = null
    var headerBinding2: ProfileHeaderBinding? = null
    var onDismissCallback: (() -> Unit)? = null
    var isInitialized = false
    var profileUserId: String? = null
    var handleName: String? = null
    var followStatusCache: String? = null
    var coverImageUrl: String? = null
    var badgeUrl: String? = null

    @Inject
    lateinit var lazyProfileUseCase: Lazy<ProfileShareUtil>
    var isBannersShown = false

    @Inject
    lateinit var lazyAnalyticsManager: Lazy<ActivityLauncher>

    val items: ArrayList<Any> = arrayListOf()
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    lateinit var policyConsentViewModel: a1_2

    override fun showStats(screenType: String, banners: List<*>) {
        // With no compose header nothing happens, and isBannersShown stays false.
        val composeHeader = binding2?.composeHeader ?: return
        isBannersShown = true
        composeHeader.setVisible(true)
        val model = liveStreamScheduleViewModel
        // The handlers and the view model are read once, outside setContent. The composable gets
        // the instances that existed at this call.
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

    fun setAddUserIcon(enable: Boolean) {
        // true picks the indicator drawable from core UI, false the plain add-user icon.
        if (enable) binding2?.ivAvatarBadge?.setImageResource(CoreUiR.drawable.ic_add_user_indicator)
        else binding2?.ivAvatarBadge?.setImageResource(LiteR.drawable.ic_add_user)
    }

    override fun showNoBadges() {
        binding?.textEmptyBadges?.hideView()
        headerBinding2?.ivEmptyBadges?.hideView()
    }

    override fun showStreakDialog(streakDialogData: StreakDialogData) {
        // The gift event is sent right away, whenever the deferred block below runs.
        presenter.showGift(
            streakDialogData.streakCount,
            "popupShown",
            "Profile".lowercase(),
            streakDialogData.streakType
        )
        launchContextSafeOnResume { _, _ ->
            val dialog = StreakDialog()
            val bundle = Bundle()
            bundle.putString("title", streakDialogData.title)
            bundle.putString("desc", streakDialogData.description)
            bundle.putString("iconUrl", streakDialogData.icon)
            bundle.putString("ctaText", streakDialogData.ctaText)
            bundle.putInt("streakCount", streakDialogData.streakCount)
            // These argument keys are what StreakDialog receives. Renaming one here loses that
            // value.
            dialog.arguments = bundle
            dialog.showSafely(childFragmentManager, "WinnerDialogFragment")
        }
    }

    fun launchProfileRefresh(position: Int, isLoading: Boolean) {
        // The tab position is set before the loading indicator, inside one coroutine on
        // dispatcher().
        lifecycleScope.launch(dispatcher()) {
            setTabPosition(position)
            setLoadingIndicator(isLoading)
        }
    }

    override fun hideSection() {
        headerBinding2?.ivEmptyPosts?.hideView()
        binding?.textEmptyPosts?.hideView()
    }

    override fun setStoryPreview(storyPreview: StoryPreview?, creatorId: String) {
        // Without lTrophySegment, no preview is scheduled.
        val exists = binding2?.lTrophySegment
        exists?.let {
            launchContextSafeOnResume { _, _ ->
                exists.apply {
                    showStoryPreviewV2(this@ProfileFragmentMoj, storyPreview, creatorId)
                }
            }
        }
    }

    override fun setPinned(name: String?, isLifetimeroot: Boolean) {
        context?.run {
            NavigationUtils.openFollowers(
                this, "Profile", name, profileReferrerTag, isLifetimeroot
            )
            // profileReferrerTag is shared by every instance, so a non-lifetime open clears it
            // after passing it on. Later follower opens then go out with an empty referrer until
            // something sets the tag again.
            if (!isLifetimeroot && profileReferrerTag.isNotEmpty()) profileReferrerTag = ""
        }
    }

    override fun setupListeners() {
        // Dismissing triggers a feed reload through the presenter.
        onDismissCallback = { presenter.reloadAndProcessFeed() }
        // dispatchFinish runs only while the fragment is attached.
        if (isAdded) {
            LifecycleHelper.dispatchFinish(this)
        }
    }

    fun bindProfile(
        userEntity: UserEntity,
        isOwnProfile: Boolean,
        ringStatus: LiveRingStatus,
        isHandleSearch: Boolean,
    ) {
        profileUserId = userEntity.userId
        handleName = userEntity.handleName
        followStatusCache = userEntity.profileUrl

        coverImageUrl = userEntity.gamification?.user?.frame?.url
        badgeUrl = userEntity.gamification?.user?.curLevel?.badge?.url

        // Handle search hides both gamification badge views. The trophy segment is hidden below.
        if (isHandleSearch) headerBinding2?.apply {
            groupGamificationBadge.hideView()
            imvBadgeIcon.hideView()
        }

        var coverImage: ImageView? = null

        // frameUrl is a local copy of the mutable property, so it can be smart-cast to non-null.
        // The 8dp padding insets the frame image.
        val frameUrl = coverImageUrl
        if (frameUrl != null) {
            coverImage = ImageView(requireContext())
            coverImage.loadImageWithOptions(frameUrl)
            coverImage.id = LiteR.id.gamification_profile_frame
            val size = dpToPx(8.0f, coverImage.context).toInt()
            coverImage.setPadding(size, size, size, size)
        }

        binding2?.let { binding ->
            if (isHandleSearch) {
                // The segment is hidden first, then refreshTrophies runs.
                binding.lTrophySegment.root.hideView()
                refreshTrophies()
            }
            binding.root.showView()
            presenter.bindUser(userEntity)

            ImageLoaderUtils.loadProfilePlaceholder(
                binding.imvProfilePic, userEntity.profileUrl, null
            )
            val list = userEntity.liveStreamLinkEntity?.livestreamLinksV2
            // Live ring only when the ring is interactive; screen-cast links need screen-cast support.
            if (!list.isNullOrEmpty() &&
                    ringStatus.isInteractive && (ringStatus.isScreenCast || !LiveStreamLink.isScreenCastLink(
                    list[0]
                ))
            ) {
                // Only one ring is shown: a story ring from an earlier bind is removed before the
                // live ring is drawn.
                removeStoryRing(binding.rootView)
                binding.rootView.setupLiveRing(
                    binding.imvProfilePic,
                    liveOutLined = true,
                    coverImage = coverImage
                )
                binding.imvProfilePic.setOnClickListener {
                    // The whole link list is handed over. Only list[0] took part in the
                    // screen-cast check above.
                    openLiveStream(list)
                }
                coverImage?.setOnClickListener {
                    openLiveStream(list)
                }
            } else if (presenter.isStoriesEnabled()) {
                // If ring setup throws, the error is recorded and not rethrown. The scale type and
                // click listeners below are still applied.
                try {
                    var uploadStory: AppCompatImageView? = null
                    // The icon is built only when both the caller and the presenter say this is
                    // the own profile. It is also skipped if a view with on_story_icon already
                    // sits in the layout, so binding twice never adds a second icon. In that case
                    // uploadStory stays null.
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
                    // The profile may have been bound as live before, so the live ring is taken
                    // off before the story ring goes on.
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
                removeLiveRing(binding.rootView, binding.imvProfilePic)
                removeStoryRing(binding.rootView)
                if (coverImage != null) {
                    val layoutRoot = binding.rootView
                    val profilePic: View = binding.imvProfilePic
                    val margin = dpToPx(8.0f, layoutRoot.context).toInt()
                    (profilePic.layoutParams as? ViewGroup.MarginLayoutParams)
                        ?.setMargins(margin, margin, margin, margin)
                    // The frame is drawn around the picture, so it is larger than it.
                    val frameExtra = dpToPx(32.0f, layoutRoot.context).toInt()
                    coverImage.layoutParams = ConstraintLayout.LayoutParams(
                        profilePic.layoutParams.width + frameExtra,
                        profilePic.layoutParams.height + frameExtra
                    )
                    // The frame must be added before clone(), or the set would hold no entry for
                    // its id.
                    layoutRoot.addView(coverImage)
                    val set = ConstraintSet()
                    set.clone(layoutRoot)
                    // All four edges are tied to the picture's edges, so the larger frame stays
                    // centred on the picture.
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
                    binding.imvProfilePic.setOnClickListener {
                        openLiveStream(userEntity)
                    }

                } else {
                    // Without a frame, a stroke background stands in for it. Any click listener
                    // left from an earlier live bind is cleared.
                    binding.imvProfilePic.background =
                        ContextCompat.getDrawable(requireContext(), CoreUiR.drawable.bg_profile_pic_stroke)
                    binding.imvProfilePic.setOnClickListener(null)
                }
                binding.imvProfilePic.let {
                    it.scaleType = ImageView.ScaleType.CENTER_CROP
                }
            }
            headerBinding2?.textHandle?.text = "@${userEntity.handleName}"
            binding.textTags.text = "@${userEntity.handleName}"
            binding.tvFullName.text = userEntity.userName
            presenter.updateStats(
                userEntity.followerCount, userEntity.followingCount, userEntity.likeCount
            )
            // A trimmed name of "MojUser" on the own profile, with hasAudio true, shows the
            // edit-name prompt in place of the name.
            if (presenter.hasAudio() && isOwnProfile && userEntity.userName.trim() == "MojUser") {
                with(binding.tvFullName) { hideView() }
                with(binding.tvEditName) {
                    showView()
                    setOnViewClick { presenter.editProfileFromBio() }
                }
            } else {
                with(binding.tvEditName) { hideView() }
                with(binding.tvFullName) { showView() }
            }
            if (isOwnProfile) {
                presenter.setFollowerCount(
                    userEntity.followerCount, userEntity.likeCount
                )
            }

            presenter.reloadPage()
        }
        // Handle search drops the carousel. Otherwise the banner update waits for
        // launchContextSafeOnResume.
        if (isHandleSearch) {
            hideCarousel()
        } else {
            launchContextSafeOnResume { _, _ ->
                getMojBlueBannerUpdate()
            }
        }
    }

    fun bindNewsPublisherFlag(userEntity: UserEntity, isOwnProfile: Boolean) {
        // With no flag data or no label, the news_publisher string is shown. On other profiles the
        // flag is always hidden.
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

}
