/*
 * Hosts a two-page ViewPager with a video player page at index 0 and, when the presenter asks for
 * it, a profile page at index 1; both pages are built from this fragment's own arguments. The
 * injected presenter drives the view through the VideoProfileView callbacks: building the pager,
 * toggling paging and jumping to the profile. PageChangeListener reacts to each page switch by
 * pausing or resuming playback, toggling the parent container's and activity's chrome, emitting
 * screen events, and setting up the profile page once the pager settles. Back presses, ad
 * callbacks and external video commands are routed through the same pager state, while
 * isVisibleToUser and the pager's current item decide whether playback and back handling apply.
 */
package `in`.calvirio.sharechat.home.videohomefeed.videocontainer

import analytics.event2.TopViewAdEvent
import ads.feed.AdData
import ads.feed.AdVisibilityListener
import app.clicks.AdReplayListener
import admodel.AdEventType
import ads.model.AdNetwork
import ads.model.JsBridgeEncryptedData
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.browser2.BrowserLauncher
import app.browser2.ShareApp
import app.browser.effects.BottomSheetData
import container.VideoContainerHandler
import coroutines.launchContextSafeOnResume
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.ViewPagerBinding
import experiments.BrandChallengesHeader
import extensions.asPairNullable
import app.feed2.FeedPostItem
import `in`.calvirio.androidcommon.sharechatbrowser.activity.InAppBrowserActivity
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.home.profilemoj.ProfilePostEvent
import `in`.calvirio.sharechat.home.videohomefeed.VideoHomeContainerFragment
import `in`.calvirio.sharechat.mojvideoplayer.MojVideoPlayerActivity
import `in`.calvirio.sharechat.videoplayer.ProfileMainFragmentV2
import `in`.calvirio.sharechat.videoplayer.VideoFeedType
import `in`.calvirio.sharechat.videoplayer.VideoPlayerFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.log.AppLog
import ui.presenter.PresenterView
import app.ui.widgets2.ConversationPagerAdapter
import app.lifecycle.PauseListener
import app.post.repository.FirstPostMeta
import app.profile.coroutines.ProfileSetupAction
import app.model.Referrer
import sharechat.library.cvo.interfaces.GenericVideoPlayerHandler
import sharechat.library.cvo.interfaces.ViewPagerHandler
import swipe.SwipeDirection
import app.models.BackgroundStyle
import uiext.runWithActivityContext
import uiext.showOrHide
import app.profile.videocontainer.AuthorSwitchAction
import app.profile.videocontainer.VideoProfilePresenter
import app.profile.videocontainer.VideoProfileState
import app.profile.videocontainer.VideoProfileView
import viewext.hideView
import viewext.setVisible
import viewext.showView

@AndroidEntryPoint
class VideoProfileContainerFragment : Hilt_VideoProfileContainerFragment<VideoProfileView>(), VideoProfileView,
    VideoContainerHandler, ViewPagerHandler, GenericVideoPlayerHandler, VideoPlayerFragment.FeedTabListener,
    AdReplayListener {

    private val screenName = "VideoProfileContainerFragment"

    /**
     * Set in onAttach only when the host activity implements AdVisibilityListener; when it stays
     * null, onBackPressed never takes the ad branch because its check needs the result to equal
     * true.
     */
    private var adVisibilityListener: AdVisibilityListener? = null

    @Inject
    lateinit var presenter: VideoProfilePresenter

    @Inject
    lateinit var eventFlow: VideoProfileState

    @Inject
    lateinit var inAppBrowserManager: BrowserLauncher

    /**
     * Stays null until onViewInflated receives a view, and every pager access uses safe calls, so
     * calls made before then do nothing.
     */
    private var binding: ViewPagerBinding? = null

    /**
     * Built by setRefreshing; videoFragment and profileFragment resolve their pages through its
     * tabIndexByName map.
     */
    private var pagerAdapter: ConversationPagerAdapter? = null
    val profileAdapter: ConversationPagerAdapter? get() = pagerAdapter

    private val layoutId = R.layout.fragment_video_profile_container

    private var onDismissCallback: (() -> Unit)? = null

    /**
     * Overwritten in onAttach when the VIDEO_TYPE argument maps to a known type;
     * onFirstFrameRendered and canShowVideoFeed compare against it.
     */
    private var viewType: VideoFeedType = VideoFeedType.VIDEO_FEED

    /**
     * Gates only updatePaging and handleSwipe; setPaging writes pagingEnabled regardless of this
     * flag.
     */
    private var pagingAllowed: Boolean = true

    /**
     * Cleared by openProfile so the next profile selection calls presenter.setLoading(false); any
     * selection of another page sets it back to true.
     */
    private var loadingEnabled: Boolean = true

    /**
     * Recorded by openProfile and placed into the click event built when the profile page is
     * reached without a drag.
     */
    private var sourceComponent: String = "profileIcon"

    /**
     * Consumed once per fragment instance by launchVideoCommand when the variant-3 condition
     * holds.
     */
    private var skipFirstVideoPlay: Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        adVisibilityListener = activity as? AdVisibilityListener
        // An unknown or missing VIDEO_TYPE makes fromType yield null, so the default VIDEO_FEED
        // stays, and the presenter is told the type either way.
        VideoFeedType.fromType(arguments?.getString("VIDEO_TYPE"))?.let { viewType = it }
        presenter.setVideoType(viewType)
    }

    override fun onViewInflated(view: View?) {
        // The binding is assigned before presenter.attach, so view callbacks made from the attach
        // call onward can reach the pager.
        view?.let { binding = ViewPagerBinding.bind(it) }
        presenter.attach(this)
    }

    override fun getLayoutRes(): Int {
        return layoutId
    }

    /**
     * Page 0 is always the video player and page 1 exists only when isFollowing is true; for
     * example, setRefreshing(true) gives a count of 2 with {video=0, profile=1}, while false gives
     * a count of 1 and profileFragment() then returns null.
     */
    override fun setRefreshing(isFollowing: Boolean) {
        val builder = ConversationPagerAdapter.Builder()
        builder.fragmentFactories.put(0) {
            VideoPlayerFragment().apply {
                arguments = this@VideoProfileContainerFragment.arguments
            }
        }
        builder.tabIndexByName["video"] = 0
        if (isFollowing) {
            builder.fragmentFactories.put(1) {
                ProfileMainFragmentV2().apply {
                    arguments = this@VideoProfileContainerFragment.arguments
                }
            }
            builder.tabIndexByName["profile"] = 1
        }
        pagerAdapter =
            ConversationPagerAdapter(childFragmentManager, builder.fragmentFactories, builder.tabIndexByName)
        binding?.viewPagerSecond?.adapter = pagerAdapter
        // Paging is switched off here whatever isFollowing was, unless enablePaging(false) blocked
        // changes; updatePaging, handleSwipe or setPaging can turn it on later.
        updatePaging(false)
        if ((pagerAdapter?.count ?: 0) > 0) {
            binding?.viewPagerSecond?.adapter = pagerAdapter
            binding?.viewPagerSecond?.addOnPageChangeListener(PageChangeListener())
        }
    }

    private var pendingInteractiveReset = false

    /**
     * Acts only when nested in VideoHomeContainerFragment; any feed tab other than FOR_YOU or
     * FOLLOWING leaves the parent untouched.
     */
    override fun onTabSelected(feedType: VideoPlayerFragment.FeedTab) {
        (parentFragment as? VideoHomeContainerFragment)?.let { parent ->
            when (feedType) {
                VideoPlayerFragment.FeedTab.FOR_YOU -> {
                    parent.binding?.followingTabIndicator?.hideView()
                    parent.binding?.forYouTabIndicator?.showView()
                    parent.stateRestorationStatus = false
                    parent.presenter.onFeedTabChanged("forYou")
                }
                VideoPlayerFragment.FeedTab.FOLLOWING -> {
                    parent.binding?.followingTabIndicator?.showView()
                    parent.binding?.forYouTabIndicator?.hideView()
                    parent.presenter.onFeedTabChanged("following")
                    // Only the FOLLOWING branch sets the data saver flag, and it is never reset
                    // here when switching back to FOR_YOU.
                    parent.shouldShowDataSaverIcon = true
                    parent.stateRestorationStatus = true
                }
                else -> {

                }
            }
        }
    }

    override fun updatePaging(isFollowing: Boolean) {
        if (pagingAllowed) {
            // When pagingAllowed is false the pager keeps whatever paging state it last had.
            binding?.viewPagerSecond?.pagingEnabled = isFollowing
        }
    }

    override fun getDismissCallback(): (() -> Unit)? {
        return onDismissCallback
    }

    override fun clearDismissCallback() {
        onDismissCallback = null
    }

    override fun createPresenter(): PresenterView<VideoProfileView> = presenter

    override fun getScreenTag(): String = screenName

    /**
     * Runs only when presenter.profile is an AdData and asPairNullable yields the ad with a
     * context; nothing happens when the ad has no CTA redirect URL.
     */
    override fun showVideoDetails(
        heightRatio: Float,
        source: String,
        encryptedData: JsBridgeEncryptedData?,
        browserTag: String?
    ) {
        (presenter.profile as? AdData).asPairNullable(context)?.apply {
            val ad: AdData = first
            // This local shadows the fragment's context property for the rest of the block.
            val context: Context = second
            (ad.ctaMeta?.ctaRedirectUrl)?.let { url ->
                videoFragment()?.onAdCtaClicked(
                    ad,
                    AdNetwork.findByKey(ad.adNetwork),
                    false,
                    source
                )
                // BrowserLauncher decides the route: onOpen shows the in-app browser as a bottom
                // sheet at heightRatio, and onIntent starts the intent it supplies.
                inAppBrowserManager.openUrl(
                    url,
                    shouldAppendToken = true,
                    onOpen = {
                        startActivity(
                            InAppBrowserActivity.createIntent(
                                context, url, ShareApp.MOJ, browserTag,
                                encryptedData = encryptedData,
                                bottomSheetData = BottomSheetData(true, heightRatio)
                            )
                        )
                    },
                    onIntent = { startActivity(it) }
                )
            }
        }
    }

    /**
     * Forwarded only when the parent fragment implements AdReplayListener.
     */
    override fun onAdSkipped() {
        (parentFragment as? AdReplayListener)?.onAdSkipped()
    }

    /**
     * Forwarded only when the parent fragment implements AdReplayListener.
     */
    override fun onAdClosed() {
        (parentFragment as? AdReplayListener)?.onAdClosed()
    }

    override fun onResume() {
        super.onResume()
        // Resuming restores swiping, including after setInteractive ran before the binding existed.
        pendingInteractiveReset = false
        setInteractive(true)
    }

    override fun isInFullScreen(): Boolean = false

    fun videoFragment(): VideoPlayerFragment? {
        // Returns null when no adapter exists, the tab is not registered, or the fragment at that
        // index is not a VideoPlayerFragment.
        return pagerAdapter?.tabIndexByName?.get("video")?.let { position ->
            pagerAdapter?.getFragment(position)
        } as? VideoPlayerFragment
    }

    override fun onPostChanged(post: FeedPostItem) {
        presenter.showProfile(post)
        // The profile page gets the author's id and name, both null when the post carries no user.
        profileFragment()?.showAuthor(post.user?.userId, post.user?.userName)
    }

    /** The home tab holding this container was shown or left. */
    fun onTabVisibilityChanged(isVisible: Boolean) {
        setVideoPlaybackActive(isVisible)
    }

    fun profileFragment(): ProfileMainFragmentV2? {
        // Returns null whenever setRefreshing was last called with false, because no "profile" tab
        // is then registered.
        return pagerAdapter?.tabIndexByName?.get("profile")?.let { position ->
            pagerAdapter?.getFragment(position)
        } as? ProfileMainFragmentV2
    }

    fun setInteractive(isInteractive: Boolean) {
        binding?.viewPagerSecond?.apply {
            // NONE together with canScrollHorizontal false blocks both swiping and horizontal
            // scrolling of the pager.
            allowedSwipeDirection = if (isInteractive) SwipeDirection.ALL else SwipeDirection.NONE
            canScrollHorizontal = isInteractive
        } ?: run {
            // With no binding the request is only flagged; the pager is not touched again until
            // onResume calls setInteractive(true).
            pendingInteractiveReset = true
        }
    }

    fun setVideoPlaybackActive(isResumed: Boolean) {
        // Does nothing while the profile page is showing, so isVisibleToUser also keeps its old
        // value; for example, hiding the home tab while on page 1 leaves isVisibleToUser true.
        if (binding?.viewPagerSecond?.currentItem == 0) {
            val player = pagerAdapter?.run { getItem(binding?.viewPagerSecond?.currentItem ?: 0) }
            if (player != null && player.isAdded && player is VideoPlayerFragment) {
                // This is the only write to isVisibleToUser, which canShowVideoFeed and therefore
                // back handling read.
                isVisibleToUser = isResumed
                if (isResumed) {
                    videoFragment()?.startPlayback()
                } else {
                    videoFragment()?.pauseCurrentVideo()
                    (videoFragment()?.getPlaybackHolder() as? PauseListener)?.onPause()
                }
            }
        }
    }

    /**
     * Moving to page 1 triggers PageChangeListener.onPageSelected(1), which reads the
     * loadingEnabled and sourceComponent values set here.
     */
    override fun openProfile(sourceComponent: String) {
        loadingEnabled = false
        this.sourceComponent = sourceComponent
        binding?.viewPagerSecond?.currentItem = 1
    }

    override fun onFirstFrameRendered() {
        // Only the VIDEO_FEED container inside MojVideoPlayerActivity reports the activity as
        // fully drawn and the feed as ready.
        if (activity is MojVideoPlayerActivity && viewType == VideoFeedType.VIDEO_FEED) {
            val mojActivity = activity as MojVideoPlayerActivity
            mojActivity.reportFullyDrawn()
            mojActivity.getFeedReadyHandler().onFeedReady()
        }
    }

    override fun setPaging(isEnabled: Boolean) {
        AppLog.log("ACD setPaging vcf :$isEnabled")
        // Any exception thrown by the pager's setter is swallowed, and pagingAllowed is not
        // consulted.
        runCatching {
            binding?.viewPagerSecond?.pagingEnabled = isEnabled
        }
    }

    override fun setIsPlayerActive(isActive: Boolean) {
        isPlayerActiveState.value = isActive
    }

    /**
     * Starts as true, and collectors of the StateFlow see a new value only when setIsPlayerActive
     * changes it.
     */
    private val isPlayerActiveState: MutableStateFlow<Boolean> = MutableStateFlow(true)

    override fun isPlayerActive(): StateFlow<Boolean> = isPlayerActiveState

    /**
     * Immediate chrome changes happen on selection, while the profile setup waits in
     * pendingCallback until the pager returns to idle, so it knows whether a drag caused the
     * change.
     */
    inner class PageChangeListener : ViewPager.OnPageChangeListener {

        /**
         * True once a DRAGGING state is seen, and kept until the next IDLE state.
         */
        private var wasDragging = false
        /**
         * Holds the profile setup created on selecting page 1; it runs once at the next idle state
         * and is then cleared.
         */
        var pendingCallback: ((Boolean) -> Unit)? = null
        /**
         * Holds the pager's direction from before it is forced to LEFT on the profile page;
         * leaving the profile page restores it, falling back to ALL when it is null.
         */
        private var direction: SwipeDirection? = null

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {

            // Page-specific work runs through launchContextSafeOnResume, while the code after this
            // block runs straight away on every selection.
            launchContextSafeOnResume { _, _ ->

                when (position) {
                    1 -> {
                        pendingCallback = lambda@{ fromSwipe ->
                            val post = presenter.profile?.post

                            // A drag gives a swipe event; a change with no DRAGGING state in
                            // between, such as openProfile setting the item, gives a click event
                            // carrying sourceComponent.
                            val postEvent = if (fromSwipe) ProfilePostEvent.ProfileMainPostSwipeEvent(
                                post?.postId, post?.meta
                            )
                            else ProfilePostEvent.ProfileMainPostClickEvent(
                                post?.postId, post?.meta, sourceComponent
                            )
                            val activity = activity ?: return@lambda
                            // When the activity is finishing or the fragment is detached, the
                            // profile is not set up and the event built above is dropped.
                            if (activity.isFinishing || !isAdded) {
                                return@lambda
                            }
                            // Playback is paused before the profile page is prepared, so the video
                            // does not keep running behind it.
                            videoFragment()?.pauseCurrentVideo()
                            (videoFragment()?.getPlaybackHolder() as? PauseListener)?.onPause()
                            val profileFragment = profileFragment()
                            val profileUserId = profileFragment?.profileUserId
                            // Setup needs both a profile user id and the inner profile fragment;
                            // otherwise only the pause above takes effect.
                            if (profileUserId != null) {
                                val profileMainFragment = profileFragment.profileFragment
                                if (profileMainFragment != null) {
                                    profileMainFragment.userVisibleHint = true
                                    profileMainFragment.profileSetupAction = ProfileSetupAction(
                                        profileMainFragment,
                                        postEvent,
                                        profileUserId,
                                        profileFragment.profileSource
                                    )
                                    // An inner fragment that is already created is refreshed
                                    // through its view's message queue, so the refresh runs after
                                    // the current work; one that is not created yet only receives
                                    // the action.
                                    if (profileMainFragment.isCreated) {
                                        profileMainFragment.view?.post {
                                            profileMainFragment.onRefresh()
                                        }
                                    }
                                }
                            }
                        }
                        if (activity is MojVideoPlayerActivity) {
                            (activity as? MojVideoPlayerActivity)?.let {
                                // The bottom gradient is hidden only for the SOLID background
                                // style.
                                if (it.backgroundStyle == BackgroundStyle.SOLID) {
                                    it.binding.flBottomGradient.showOrHide(false)
                                }
                            }
                        }
                        (parentFragment as? VideoHomeContainerFragment)?.allowLeftSwipe(false)

                        (parentFragment as? VideoHomeContainerFragment)?.binding?.dataSaverToggle?.setVisible(false)
                        (parentFragment as? VideoHomeContainerFragment)?.let { parentFragment ->
                            parentFragment.streakBinding?.root?.setVisible(false)
                            parentFragment.exploreEntry?.setVisible(false)
                            // The parent's current tab is applied again after its streak and
                            // explore views are hidden.
                            parentFragment.showTab(parentFragment.presenter.getCurrentTab())
                        }

                        // The direction is saved before the pager is forced to LEFT so that the
                        // else branch can restore it.
                        direction = binding?.viewPagerSecond?.direction
                        binding?.viewPagerSecond?.allowedSwipeDirection = SwipeDirection.LEFT
                        // Pairs the screen now shown with the video page's referrer, using an
                        // empty Referrer when none is available.
                        eventFlow.events.emit(
                            Pair("ProfileMainFragmentV2", videoFragment()?.screenReferrer ?: Referrer())
                        )
                        profileFragment()?.profileFragment?.onProfileShown()
                        // Passes false only right after openProfile; a swipe to the profile passes
                        // true.
                        presenter.setLoading(loadingEnabled)
                    }
                    else -> {
                        // Any page other than 1 re-enables loading for the next profile visit.
                        loadingEnabled = true
                        profileFragment()?.profileFragment?.onProfileHidden()
                        if (activity is MojVideoPlayerActivity) {
                            (activity as? MojVideoPlayerActivity)?.let {
                                if (it.backgroundStyle == BackgroundStyle.SOLID) {
                                    it.binding.flBottomGradient.showOrHide(true)
                                }
                            }
                        }
                        (parentFragment as? VideoHomeContainerFragment)?.allowLeftSwipe(true)
                        (parentFragment as? VideoHomeContainerFragment)?.let { parentFragment ->
                            parentFragment.binding?.dataSaverToggle?.setVisible(parentFragment.isDataSaverToggleVisible)
                        }
                        (parentFragment as? VideoHomeContainerFragment)?.let { parentFragment ->
                            parentFragment.streakBinding?.root?.setVisible(true)
                            parentFragment.exploreEntry?.setVisible(true)
                            parentFragment.showTab(parentFragment.presenter.getCurrentTab())
                        }

                        // Restores the direction saved on entering the profile page, or ALL when
                        // none was saved.
                        binding?.viewPagerSecond?.allowedSwipeDirection = direction ?: SwipeDirection.ALL
                        // Mirrors the profile emission: the video screen name is paired with the
                        // profile page's screen info.
                        eventFlow.events.emit(
                            Pair("VideoPlayerFragment", profileFragment()?.screenInfo ?: Referrer())
                        )
                    }
                }

            }
            // Resuming playback happens synchronously, outside the launched block.
            if (position == 0) {
                setVideoPlaybackActive(true)
            }
            // Bottom bar, feed header and shared profilePageVisible state change only inside
            // MojVideoPlayerActivity, and the header changes only when the parent is
            // VideoHomeContainerFragment.
            val isVideoPage = position == 0
            if (activity is MojVideoPlayerActivity) {
                (activity as MojVideoPlayerActivity).setBottomBarVisibility(if (isVideoPage) View.VISIBLE else View.GONE)
                if (parentFragment is VideoHomeContainerFragment) {
                    val parent = parentFragment as VideoHomeContainerFragment
                    val isProfilePage = !isVideoPage
                    parent.binding?.feedHeader?.visibility = if (!isProfilePage) View.VISIBLE else View.GONE
                    parent.binding?.feedHeaderShadow?.visibility = if (isProfilePage) View.GONE else View.VISIBLE
                    parent.getSharedViewModel().profilePageVisible.update(isProfilePage)
                    if (isProfilePage) {
                        parent.topMenuBinding?.root?.hideView()
                        parent.binding?.rgrpFeedType?.hideView()
                    } else {
                        parent.topMenuBinding?.root?.showView()
                        parent.binding?.rgrpFeedType?.showView()
                        parent.getSharedViewModel().onVideoPageSelected()
                    }
                }
            }
            (activity as? MojVideoPlayerActivity)?.refreshSystemUi()
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Remembers whether the page change came from a user drag until the pager is idle again
            wasDragging = state == ViewPager.SCROLL_STATE_DRAGGING || wasDragging
            // For example, DRAGGING, then SETTLING, then IDLE runs the callback with true;
            // SETTLING then IDLE alone runs it with false.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                pendingCallback?.invoke(
                    wasDragging
                )
                pendingCallback = null
                wasDragging = false
            }
        }
    }

    override fun enablePaging(isEnabled: Boolean) {
        // Changes only the flag; the pager's current paging state stays until the next
        // updatePaging.
        pagingAllowed = isEnabled
    }

    override fun switchAuthor(bundle: Bundle?, authorId: String) {
        runWithActivityContext(AuthorSwitchAction(this, authorId, bundle))
    }

    override fun handleSwipe(isFollowing: Boolean) {
        // Subject to pagingAllowed, just like updatePaging.
        updatePaging(isFollowing)
    }

    fun onBackPressed(): Boolean {
        // Returns true once back was consumed; the ad branch applies only on a visible video page
        // of the matching feed with an ad playing, and it consumes back even when the video page
        // or its adapter is missing.
        if (isFirstPageSelected() && adVisibilityListener?.isAdPlaying() == true) {
            videoFragment()?.let {
                var adsInfo: String? = null
                val adapter = it.adapter
                if (adapter != null && it.presenter != null) {
                    // adsInfo stays null when no post exists at the current position, and the
                    // event is still sent.
                    val postModel: FeedPostItem? = adapter.getPostModel(it.requirePresenter().getCurrentPosition())
                    if (postModel != null) {
                        adsInfo = postModel.post?.adsBiddingInfo?.meta
                    }
                    val topviewAdsEvent =
                        TopViewAdEvent(adsInfo, AdEventType.BACK_BUTTON_PRESSED.name)
                    val currentItemPosition = it.requirePresenter().getCurrentPosition()
                    // The video page is marked not visible before it moves on, so the ad stops
                    // being treated as on screen.
                    it.onPlaybackVisibilityChanged(
                        isVisibleToUser = false,
                        isFragmentVisible = false
                    )
                    // Skips past the ad; for example, current position 4 scrolls to 5, and then
                    // the profile of that user is opened.
                    it.scrollToPosition(currentItemPosition + 1)
                    it.requirePresenter().openUserProfile(topviewAdsEvent)
                }
            }
            return true
        }
        // On the profile page the inner profile fragment gets first say: a true or missing result
        // returns to page 0, while false keeps the profile page, and back counts as consumed
        // either way.
        if (binding?.viewPagerSecond?.currentItem == 1 && canShowVideoFeed()) {
            val fragment = binding?.viewPagerSecond?.currentItem?.let { position ->
                pagerAdapter?.getFragment(position)
            }
            if (fragment is ProfileMainFragmentV2) {
                if (fragment.profileFragment?.onBackPressed() != false) {
                    binding?.viewPagerSecond?.currentItem = 0
                }
            } else {
                binding?.viewPagerSecond?.currentItem = 0
            }
            return true
        }
        return false
    }

    fun isFirstPageSelected(): Boolean {
        // Requires page 0 and the same visibility and feed-type match as canShowVideoFeed.
        return binding?.viewPagerSecond?.currentItem == 0 && canShowVideoFeed()
    }

    fun canShowVideoFeed(): Boolean {
        // Inside VideoHomeContainerFragment, the parent's current page bundle must hold a
        // VIDEO_TYPE that maps to this viewType; for example, a bundle without VIDEO_TYPE gives
        // false even while visible.
        return if (parentFragment is VideoHomeContainerFragment) {
            isVisibleToUser && (parentFragment as VideoHomeContainerFragment).let { parentFragment ->
                (parentFragment.getCurrentPosition()?.let { parentFragment.getBundleAt(it) }
                    ?.containsKey("VIDEO_TYPE") == true)
                        && VideoFeedType.fromType(
                    parentFragment.getCurrentPosition()?.let { parentFragment.getBundleAt(it) }?.getString(
                        "VIDEO_TYPE"
                    )
                ) == viewType
            }
        } else isVisibleToUser
    }

    /**
     * Starts true and is written only by setVideoPlaybackActive.
     */
    private var isVisibleToUser: Boolean = true

    companion object {

        /**
         * Works on the given fragment's pager and playback state from outside the instance.
         */
        fun launchVideoCommand(
            fragment: VideoProfileContainerFragment,
            postMeta: FirstPostMeta? = null,
            conversationPostTaggingId: String? = null,
            params: BrandChallengesHeader? = null
        ) {
            // A command naming a post first moves the pager back to the video page.
            if (postMeta?.postId != null) {
                fragment.binding?.viewPagerSecond?.currentItem = 0
            }

            fragment.binding?.viewPagerSecond?.let { viewPager ->
                if (viewPager.currentItem == 0) {
                    // The command reaches the player only while page 0 is current and its fragment
                    // is added.
                    val player = fragment.pagerAdapter?.run { getItem(viewPager.currentItem) }
                    if (player != null && player.isAdded && player is VideoPlayerFragment) {
                        // The first play request is skipped once while the variant-3 experiment is active
                        if (params?.isRVPFeatureActive != false &&
                            (params?.source == "variant-3" || params?.variant == "variant-3") &&
                            fragment.skipFirstVideoPlay
                        ) {
                            // With null params the variant checks fail, so the command always
                            // runs; with variant "variant-3" and isRVPFeatureActive null or true,
                            // the first call only clears the flag, and later calls reach
                            // handleVideoCommand.
                            fragment.skipFirstVideoPlay = false
                        } else {
                            player.handleVideoCommand(postMeta, conversationPostTaggingId)
                        }
                    }
                }
            }
        }
    }
}
