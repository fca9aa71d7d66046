package `in`.calvirio.sharechat.home.profilemoj

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import bp.PermissionUtils
import app.ui.callbacks.LifecycleCallbacks
import app.ui.callbacks.MediaCallback
import com.google.android.material.appbar.AppBarLayout
import dagger.Lazy
import intentcallback.IntentResultCallback
import app.webcard.WebAction
import app.ui.binding2.UserProfileBinding
import eo0.ParentFeedCallback
import app.model.PlaylistOpenData
import i70.Dispatcher
import `in`.calvirio.sharechat.home.profilemoj.subscriptionBellIcon.SubscriptionBellIconBottomSheetFragment
import `in`.calvirio.sharechat.policy.PolicyView
import `in`.calvirio.sharechat.videoplayer.ReferralEntryBottomSheet
import `in`.calvirio.video.lite.R
import java.lang.ref.WeakReference
import javax.inject.Inject
import app.profile.social.ProfileSocialListener
import kotlinx.coroutines.launch
import moj.core.base.ToastHost
import app.mojvideoplayer.coroutines.PlayerControlsView
import app.mojvideoplayer.coroutines.PlayerEventMarker
import no0.TabsConfig
import app.videoplayer.coroutines.VideoPlayerListener
import app.suggestion.feed.SuggestionFeedAdapter
import rr1.ProfileTabListener
import sharechat.library.cvo.ListType
import sharechat.library.cvo.WebCardObject
import app.profile.coroutines.ListDetailsLaunchCoroutine
import app.profile.coroutines.ProfileActionListener
import app.profile.coroutines.RemoveChildFragmentJob
import app.profile.coroutines.ToolTipAction
import app.profile.coroutines.ToolTipActionListener
import app.profile.ring.hideView
import app.profile.ring.showView
import app.suggestprofile.SuggestProfileViewHolder
import app.util7.launchContextSafeOnResume
import app.favouritelist.PlaylistSectionListener
import navigation2.ActivityLauncher
import y60.AdPlacement

class ProfileFragmentMoj :
    Hilt_ProfileFragmentMoj<ProfileFragmentView>(), ProfileFragmentView, AppBarLayout.OnOffsetChangedListener,
    sn0.ProfileListener, ParentFeedCallback, MediaCallback, VideoPlayerListener,
    BadgeAdapter.OnBadgeClickListener, ProfileActionListener,
    PlaylistSectionListener, ProfileTabListener, ToolTipActionListener,
    ReferralEntryBottomSheet.Listener, FollowPromptBottomSheet.Listener, IntentResultCallback,
    SubscriptionBellIconBottomSheetFragment.NotifyTypeListener,
    ProfileSocialListener {
    companion object {
        private const val ARG_REFERRER_POST_ID = "ARG_REFERRER_POST_ID"
        const val PROFILE_OPEN_REFERRER = "PROFILE_OPEN_REFERRER"

        const val IDENTIFIER = "IDENTIFIER"
        var defaultSource =""
        const val MY_PROFILE_PAGE = "Profile"
        var DEFAULT_OFFSCREEN_LIMIT = 1
        var CREATOR_OFFSCREEN_LIMIT = 2

        var pendingWebCardJson: String? = null

    }

    private var binding2: UserProfileBinding? = null

    private var policyView: PolicyView? = null

    private var isInitialized = false
    private var isVideoStarted = false

    private var isBannersShown = false
    private var headerView: View? = null



    private var isExiting = false
    private var profileCoverHelper : SuggestProfileViewHolder? = null
    private var bottomSheetHandler: PlayerControlsView? = null
    private var giftsDisplayHelper: PlayerEventMarker? = null
    private var isCoverVisible = false

    private var isSubscribeShown = false
    private var currentTabIndex = 0

    private lateinit var dialogHelper: ProfilePostClickEvent



    @Inject
    lateinit var mPresenter: ProfileMojView

    @Inject
    protected lateinit var lazyAnalyticsManager: Lazy<ActivityLauncher>


    private var tabsConfig: TabsConfig? = null
    private  var profileUserId : String? = null



    private var webCardCallback: ProfileCardCallback? = null



    // Creates a Boolean variable that is initially set to 'false'.
    var isCameraGranted: Boolean = false




    override fun onActionClick(streakPopUpItems: ToolTipAction) {
        when (streakPopUpItems) {

            ToolTipAction.KNOW_MORE_BENIFITS -> {
                launchContextSafeOnResume { _, activity ->
                    val handle = presenter.loadUserHandle()
                    creationStreakNavigator.openLink(activity, "popupCta", handle)
                }
            }

            ToolTipAction.CLOSE -> {
                presenter.checkPreferenceAndDisplayNudge("checkPreferenceAndDisplayNudge", true)
                presenter.setSwipeEnabled(true)
            }

            else -> {}
        }
    }

    override fun setActionsEnabled(enable: Boolean, creatorProfile: Boolean, shouldLoadFeed: Boolean) {

        // The holder is created only on the first call, since isVideoStarted flips to true at
        // once; later calls reuse profileCoverHelper or stay without one.
        if (!isVideoStarted) {
            val referrer = arguments?.getString(PROFILE_OPEN_REFERRER, "")
            isVideoStarted = true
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
            // A null result leaves profileCoverHelper unset, so the later container and
            // onDestroyView steps are skipped for it.
            holder?.let {
                profileCoverHelper = it
            }
        }
        if (enable) binding2?.ivCover?.let {
            it.showView()
        }
        // With the camera granted the feed is always set up. Otherwise it is skipped only when
        // postCount is known and not positive: a count of 0 gives false, while 3 or a missing user
        // entity gives true.
        val shouldSetupFeed = if (isCameraGranted) true else presenter.getUserEntity()?.postCount
            ?.let { it > 0 } ?: true

        if (creatorProfile && shouldSetupFeed) {
            binding2?.container?.run {
                // The container is emptied first so that repeated calls show the holder's view
                // once instead of adding it again.
                removeAllViews()
                profileCoverHelper?.let { holder ->
                    addView(holder.itemView)
                    holder.profile?.let {
                        holder.profileListener = this@ProfileFragmentMoj
                        holder.bind(it)
                    }
                }
            }
            presenter.showTabs(profileUserId, defaultTab, shouldLoadFeed)
        }
        binding2?.let { binding ->
            if (creatorProfile) {
                profileCoverHelper?.profile?.source?.let {
                    // SimilarAccount rows are dropped only on other users' profiles. The full
                    // refresh follows because the removed positions are not tracked.
                    if (!it.isSelfProfile) {
                        (it.adapter as? SuggestionFeedAdapter)?.let { adapter ->
                            adapter.items.removeAll { item -> item is SimilarAccount }
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
                // 270 and 90 degrees give the cover's expanded and collapsed orientations, paired
                // with showing or hiding the container.
                binding.ivCover.rotation = 270f
                binding.container.showView()
            } else {
                binding.ivCover.rotation = 90f
                binding.container.hideView()
            }
        }


    }

    override fun onListClicked(listName: String?, listDescription: String?, listId: String, listType: ListType) {
        if (listName != null) {
            val context = requireContext()
            val referrerData = defaultTab.toReferrerData(null)
            val extras = gson.toJson(PlaylistOpenData(referrer = "favourites_playlist_cta"))
            // The offset argument is Long.MAX_VALUE written as a string
            ActivityLauncher.openListDetails(
                context, listId, listName, listDescription, listType, null,
                "9223372036854775807", extras, referrerData
            )
        } else {
            // With no list name, the list details are opened through a coroutine that waits until
            // the fragment is resumed.
            launchContextSafeOnResume(ListDetailsLaunchCoroutine(listId, this, "profile_list", null))
        }
    }

    override fun onDismissed() {
        presenter.setDialogShown(false)
    }

    /**
     * Returns true only when isExiting is set, the cover is not visible and the presenter has no
     * story; every other path returns false.
     */
    fun onBackPressed():Boolean {
        if(isExiting){
            if (!isCameraGranted) {
                presenter.refreshMeta()
                // getOrNull yields null for an index outside the configured tabs, so that case
                // skips the tab switch.
                val type= tabsConfig?.tabs?.getOrNull(currentTabIndex)
                if(type == TabsConfig.TabType.LIKED_POST) {
                    if(isSubscribeShown) {
                        // The flag is cleared so that only the first back press leaves the liked
                        // tab; the next one goes on to the cover and story checks.
                        isSubscribeShown = false
                        selectTab(TabsConfig.TabType.POST)

                        return false
                    }
                }
            }

            if(isCoverVisible){
                isCoverVisible = false
                presenter.hideRetry()
            }else {
                if (presenter.hasStory())
                    showMenuItems(AdPlacement.OTHERS_PROFILE_EXIT)
                else
                    return true
            }
        }else if (::mPresenter.isInitialized) {
            presenter.setBio(profileUserId)
        }
        return false
    }







    override fun onCreate(savedInstanceState: Bundle?) {

        //set before calling super.OnCreate
        dialogHelper = ProfilePostClickEvent.ReferrerPost(arguments?.getString(ARG_REFERRER_POST_ID))
        // Each listener is taken from the parent fragment first, then from the activity. It stays
        // null when neither implements the type.
        profileUserId = (arguments?.getString(IDENTIFIER)) as? String
        bottomSheetHandler = parentFragment as? PlayerControlsView ?: activity as? PlayerControlsView
        giftsDisplayHelper = parentFragment as? PlayerEventMarker ?: activity as? PlayerEventMarker

        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
        // The holder exists only once isVideoStarted is set. Its listener and context references
        // are cleared so it does not keep this fragment after the view is gone.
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
        headerView = null
        policyView = null
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1001 replays the stored web card JSON after the permission is granted, and 1002 opens
        // the lens. Any denial shows the same storage message.
        when (requestCode) {
            1001 -> {
                if (context?.let { PermissionUtils.isGranted(it) } == true) {
                    // The work is tied to lifecycleScope, so it is cancelled with the fragment.
                    // context is checked again inside because it can be null by the time the block
                    // runs.
                    lifecycleScope.launch(Dispatcher.dispatcher()) {
                        context?.let {
                            // A null pendingWebCardJson means there is nothing to replay and
                            // nothing happens. This value lives in the companion, so it is shared
                            // by every instance.
                            pendingWebCardJson?.let {url ->
                                WebAction(it, MY_PROFILE_PAGE).handleActionDefault(WebCardObject.parse(url), WeakReference(webCardCallback))
                            }
                        }
                    }
                } else
                    ToastHost.showMessageRes(this@ProfileFragmentMoj, R.string.storage_permission_moj)
            }
            1002 -> {
                if (context?.let { PermissionUtils.isGranted(it) } == true) {
                    lifecycleScope.launch(Dispatcher.dispatcher()) {
                        showLens(null, null, "selfProfile")
                    }
                } else
                    ToastHost.showMessageRes(this@ProfileFragmentMoj, R.string.storage_permission_moj)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Each resume resets the exit state, so the next back press takes the setBio path.
        isExiting = false
        lifecycleScope.launch(Dispatcher.dispatcher(), block = RemoveChildFragmentJob(this@ProfileFragmentMoj, null))
        presenter.hideBanner()
        // Only the first matching branch runs. The arguments are re-read only when all four flags
        // are true; otherwise a visible follow view hides the empty state.
        when {
            isVisible && isInitialized && isBannersShown && isCameraGranted -> {
                readProfileArguments()
            }
            binding2?.composeFollow?.isVisible == true -> presenter.hideEmptyState()
            else ->{}
        }
        LifecycleCallbacks.LifecycleHelper.dispatchFinish(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.checkPreferenceAndDisplayNudge("onStop", true)
        setHeaderVisible(false)
        showLoadingMore()
    }




}
