package `in`.calvirio.sharechat.home.profilemoj

import adplacement.AdPlacement
import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import app.di.AppConfigState
import badgeclicks.ProfileBadgeClickListener
import app.clicks.DispatchingClickListener
import clicks.SocialMoreClickListener
import com.google.android.material.appbar.AppBarLayout
import dagger.Lazy
import dispatchers.DispatcherProvider2
import app.favouritelist.PlaylistSection
import app.favouritelist.PlaylistSectionListener
import fragmentresults.InterstitialCloseListener
import imageloader.loadImageWithOptions
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.ads.InterstitialAdsFragment
import `in`.calvirio.sharechat.home.profilemoj.subscriptionBellIcon.SubscriptionBellIconBottomSheetFragment
import `in`.calvirio.sharechat.mojvideoplayer.MojVideoPlayerActivity
import `in`.calvirio.sharechat.videoplayer.ReferralEntryBottomSheet
import intentcallback.IntentResultCallback
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lifecyclelaunch.launchContextSafeOnResume
import app.ui.callbacks.MediaCallback
import navigators.MojSpotNavigator
import parentfeed.ParentFeedCallback
import app.videoplayer.coroutines.VideoPlayerListener
import profileactions.ActionIconClickListener
import app.clicks.ClickListener
import app.profile.coroutines.FavouritesListCoroutine
import app.profile.coroutines.ListDetailsLaunchCoroutine
import profileactions.LiveStreamFeedViewModel
import app.profile.coroutines.ProfileActionListener
import app.profile.coroutines.ProfileViewInflateListener
import app.profile.coroutines.UpdateBlueAccountCoroutine
import app.profile.coroutines.ViewStubBinder2
import app.profile.coroutines.ViewStubInflater
import app.profile.coroutines.ViewStubPostBinder
import app.ui.binding2.BottomStripHolder
import app.ui.binding2.ProfileExtraBinding
import app.ui.binding2.ProfileHeaderBinding
import app.ui.binding2.TextIconBinding
import app.ui.binding2.TextItemBinding2
import app.ui.binding2.UserProfileBinding
import profilehost.ProfileHostCallback
import profilepager.ProfilePagerAdapter
import app.onboarding.model.ProfileViewersEntryData
import screencallback.ScreenCallback
import sharechat.library.cvo.ListType
import sharechat.library.cvo.UserEntity
import app.sharehandler.ProfileShareUtil
import snackbar.showSnackbar
import socialprofile.SocialProfileCallback
import viewextensions.hideView
import viewextensions.isVisible
import viewextensions.setOnViewClick
import viewextensions.setVisible
import viewextensions.showView

class ProfileFragmentMoj : Hilt_ProfileFragmentMoj<ProfileFragmentView>(), ProfileFragmentView,
    AppBarLayout.OnOffsetChangedListener, ProfileHostCallback,
    ParentFeedCallback, MediaCallback, VideoPlayerListener, BadgeAdapter.OnBadgeClickListener,
    LiveStreamFeedViewModel, PlaylistSectionListener, ScreenCallback, ProfileActionListener,
    ReferralEntryBottomSheet.Listener, FollowPromptBottomSheet.Listener, IntentResultCallback, SubscriptionBellIconBottomSheetFragment.NotifyTypeListener,
    SocialProfileCallback {

    var binding: BottomStripHolder? = null
    var cheersBinding: ProfileExtraBinding? = null
    var newFollowGrowthView: TextIconBinding? = null
    var bannerBinding: TextItemBinding2? = null
    var headerBinding: ProfileHeaderBinding? = null
    var binding2: UserProfileBinding? = null

    var hasPendingRefresh: Boolean = false

    @Inject
    lateinit var lazyProfileUseCase: Lazy<ProfileShareUtil>

    @Inject
    lateinit var renlaTraNavigatorLazy: Lazy<MojSpotNavigator>

    var pagerAdapter: ProfilePagerAdapter? = null

    // Holds running jobs and animators so they can be cancelled together
    val items = ArrayList<Any>()

    /**
     * Registered in a property initializer because result launchers must be registered before the
     * fragment is started. The result is ignored.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Resolved from the Dagger Lazy on first use only.
     */
    private val renlaTraNavigator by lazy { renlaTraNavigatorLazy.get() }

    override fun showSubscriptionNudgeLayout(handleName: String) {
        binding?.subscriptionNudgeText?.setOnViewClick {
            onSubscriptionNudgeClicked()
        }
        headerBinding?.subscriptionNudgeProgressImg?.showView()
        binding?.subscriptionNudgeText?.showView()
        // The handle is inserted into the localized nudge text through its format placeholder.
        binding?.subscriptionNudgeText?.text =
            String.format(getString(R.string.subscription_notif_nudge_text), handleName)
    }

    /**
     * Shows the social links section when the user has an Instagram handle or external links,
     * and wires its click listeners; hides it otherwise.
     */
    fun setupSocialLinks(entity: UserEntity) {
        // A null Instagram handle counts as empty, so the section is hidden only when both links
        // and handle are absent.
        val igHandle: CharSequence = entity.igHandle ?: ""
        if (entity.externalLinks.isNullOrEmpty() && igHandle.isEmpty()) {
            binding2?.groupSocial?.hideView()
        } else {
            binding2?.let {
                it.groupSocial.showView()

                it.textAge.setOnClickListener(
                    ClickListener(this, entity, 0)
                )

                it.ivIcon.setOnClickListener(DispatchingClickListener(this, 7, entity))

                it.ivMore.setOnClickListener(SocialMoreClickListener(this, 6, entity))
            }
        }
    }

    fun refreshTab(tab: ProfilePagerAdapter.TabItem) {
        binding?.let { currentBinding ->
            pagerAdapter?.let { adapter ->
                val index = adapter.tabs.indexOf(tab)
                updateTab(index, currentBinding.tabLayout.selectedTabPosition == index)
            }
        }
    }

    /**
     * Only Job and ObjectAnimator entries are cancelled. Any other entry is simply dropped by the
     * clear, so the list is empty afterwards either way.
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
        items.clear()
    }

    override fun showBadgeTooltip() {
        // Missing arguments or a missing flag leave the tooltip hidden.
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
                // The update coroutine is launched only when a label is actually shown.
                launchContextSafeOnResume(UpdateBlueAccountCoroutine(this, null))
                view.showView()
                view.text = label
            }
        }
    }

    override fun showActionIcon(isEnabled: Boolean) {
        setActionState(isEnabled)
        binding2?.ivActionEnabled?.showView()
        binding2?.ivActionDisabled?.hideView()
        binding2?.ivActionEnabled?.setOnClickListener(ActionIconClickListener(1, this))
    }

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

            PlaylistSection.LIST -> {
                // For a playlist, list selection is launched and the options or details step below
                // still runs. A null listId skips only that second step.
                if (listType == ListType.PLAYLIST) {
                    presenter.launchListSelection(listId, profileReferrer)
                }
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
                launchContextSafeOnResume { _, context, _ ->
                    renlaTraNavigator.openWithOptions(context, "selfProfileSpotPlaylistCta")
                }
            }

            else -> {}
        }
    }

    override fun reloadProfile(userId: String) {
        // Old views are cleared before reloading so stale data is not shown. For another user's
        // profile, nothing loads when the presenter has no cached entity.
        clearProfileViews()
        if (presenter.isSelfProfile()) {
            loadProfile(userId, arguments?.getString("REFERRER"))
        } else {
            presenter.getUserEntity()?.let { entity ->
                pagerAdapter?.loadTabs(entity.userId, true, 0, null)
            }
        }
    }

    override fun showRewards() {
        headerBinding?.run {
            // The share icon appears only when neither the wallet nor the cheers balance is
            // visible and no cheers binding exists.
            if (!ivWallet.isVisible() && !cheersBalanceView.isVisible() && cheersBinding == null) {
                ivShare.showView()
            }
        }
    }

    override fun setTabPosition(@StringRes message: Int) {
        // The snackbar is anchored to the activity content view. Nothing is shown when the
        // fragment is not attached.
        activity?.findViewById<View>(android.R.id.content)?.let {
            showSnackbar(it, getString(message))
        }
    }

    override fun onCtaClicked(link: String) {
        // The package lookup runs on the background dispatcher. The click handling is then
        // deferred until the fragment is resumed and has a context.
        lifecycleScope.launch(DispatcherProvider2.background()) {
            val packageName = presenter.fetchPackageDetails(link)

            launchContextSafeOnResume(ItemClickedCoroutine(link, this@ProfileFragmentMoj, packageName, null))
        }
    }

    override fun showInterstitialAd(interstitialAdType: AdPlacement) {
        binding?.adsContainer?.showView()
        val interstitialAdsFragment = InterstitialAdsFragment.Factory.newInstance(
            adType = interstitialAdType.name
        )
        // The close listener is registered before the ad fragment is added, so its result cannot
        // arrive unheard. It is tied to this fragment's lifecycle.
        childFragmentManager
            .setFragmentResultListener(
                "result_interstitial_close_fragment",
                this@ProfileFragmentMoj,
                InterstitialCloseListener(this, 15)
            )
        val transaction = childFragmentManager.beginTransaction()
        transaction.j(R.id.ads_container, interstitialAdsFragment, null)
        transaction.o()
    }

    override fun showRelation(likesGrowth: String, followGrowth: String, isNewUi: Boolean) {
        binding2?.run {
            // Each stub is inflated on first use and only shown again afterwards
            if (isNewUi) {
                vsFollowGrowthNewUi.setOnInflateListener(
                    ViewStubInflater(this@ProfileFragmentMoj, followGrowth, 0)
                )
                // A ViewStub still has a parent only until it is inflated, so this inflates on
                // first use and just shows the stub on later calls. Setting the inflate listener
                // first makes sure it runs for that first inflation.
                if (vsFollowGrowthNewUi.parent != null && followGrowth.isNotEmpty()) {
                    vsFollowGrowthNewUi.inflate()
                } else if (followGrowth.isNotEmpty()) {
                    // Once the stub is inflated, showing it makes the inflated view visible.
                    vsFollowGrowthNewUi.showView()
                } else {
                    // An empty follow growth leaves the stub as it was and drops the held binding.
                    // An empty likes growth changes nothing.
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
                    // An empty follow growth drops the held banner binding, as in the new UI
                    // branch.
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

    override fun stopRefreshing() {
        val refreshHelper = swipeRefreshHelper
        // Swipe-to-refresh is re-enabled once the refresh ends, and listeners are told it has
        // finished.
        refreshHelper.swipeRefreshLayout?.isRefreshing = false
        refreshHelper.swipeRefreshLayout?.isEnabled = true
        refreshHelper.onRefreshStateChanged?.invoke(true)
    }

    override fun showMenuItems(data: ProfileViewersEntryData) {
        viewersNavigator.showInfoDialog(childFragmentManager, data, true)
    }

    /**
     * Only has an effect when hosted by MojVideoPlayerActivity.
     */
    override fun setMiniPlayerVisible(shouldShow: Boolean) {
        (context as? MojVideoPlayerActivity)?.updateBottomBarSelection(AppConfigState.profileItem, shouldShow)
    }

    companion object {
        /**
         * Kept in the companion, so the value is shared by every instance of this fragment.
         */
        var profileReferrer: String = ""
        var DEFAULT_OFFSCREEN_LIMIT = 1
    }
}
