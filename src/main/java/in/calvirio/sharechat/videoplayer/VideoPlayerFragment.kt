package `in`.calvirio.sharechat.videoplayer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import `in`.calvirio.sharechat.appRating.ui.AppRateDialog
import app.analytics2.VideoPlayRequestedJob
import app.analytics2.VideoPlayStartJob
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import ads.feed.AdData
import ads.model.AdNetwork
import app.feed.video.VideoPostViewHolder
import app.feed2.FeedPostItem
import app.feed2.OnBoardingPostData
import app.model.LoginNavigationData
import app.model.Referrer
import app.post.repository.FirstPostMeta
import app.videoplayer.coroutines.VideoPlayerActionCallback
import app.ralratia.CameraNavigator
import app.sharehandler.PostShareUtil
import app.webcard.WebAction
import appupdate.PlacementSource
import container.VideoContainerHandler
import dagger.hilt.android.AndroidEntryPoint
import `in`.calvirio.sharechat.databinding.FragmentVideoPlayerBinding
import `in`.calvirio.sharechat.home.videohomefeed.SharedHomeViewModel
import `in`.calvirio.sharechat.moj.locationDialog.LocationDialogBottomSheetFragment
import `in`.calvirio.sharechat.story.StoryViewModel
import javax.inject.Inject
import moj.feature.virtualgifting.ui.SVGDialogFragment
import mvp.MvpPresenter
import navigation2.NavigationUtils
import sharechat.library.cvo.PostEntity
import sharechat.library.cvo.WebCardObject
import sharechat.library.cvo.interfaces.GenericVideoPlayerHandler

/**
 * The video feed: one post a page, scrolled up and down, the post on screen playing in the feed's
 * one player. Its posts come from [presenter]; the container around it hears which post is on
 * screen, and [VideoScrollListener] carries out what a settled scroll means.
 */
@AndroidEntryPoint
class VideoPlayerFragment : Hilt_VideoPlayerFragment<VideoPlayerView>(), VideoPlayerView, VideoPostViewHolder.Callback {

    enum class FeedTab {
        FOR_YOU, FOLLOWING
    }

    /** Told when the feed switches itself to another tab. */
    interface FeedTabListener {
        fun onTabSelected(feedType: FeedTab)
    }

    /** The activity's bottom bar, which offers the post on screen. */
    interface BottomBarCallback {
        fun setPost(post: FeedPostItem?)
        fun setBottomBarVisible(visible: Boolean)
    }

    /** Whether an ad holds the page; topic switches start it over. */
    class AdDisplayState {
        var shownAt = -1
            private set

        fun onShown(position: Int) {
            shownAt = position
        }

        fun reset() {
            shownAt = -1
        }
    }

    @Inject
    lateinit var presenter: VideoPlayerPresenter

    @Inject
    lateinit var navigationUtils: dagger.Lazy<NavigationUtils>

    @Inject
    lateinit var cameraNavigatorLazy: dagger.Lazy<CameraNavigator>

    @Inject
    lateinit var mPostShareUtilLazy: dagger.Lazy<PostShareUtil>

    /** The ad SDK's manager that shares carry; the ad SDK is not here. */
    var adManager: Any? = null

    val sharedHomeViewModel: SharedHomeViewModel by activityViewModels()

    val storyViewModel: StoryViewModel by viewModels()

    private var _binding: FragmentVideoPlayerBinding? = null
    val binding: FragmentVideoPlayerBinding get() = _binding!!

    lateinit var mAdapter: VideoFeedAdapter

    val adapter: VideoFeedAdapter? get() = if (::mAdapter.isInitialized) mAdapter else null

    var feedType: VideoFeedType = VideoFeedType.VIDEO_FEED
    var screenReferrer: Referrer? = null
    val referrer: Referrer get() = screenReferrer ?: Referrer(currentScreen = feedType.type)
    val defaultSource: String get() = feedType.type

    /** The page on screen, -1 before the first. */
    var currentIndex = -1
    val currentPosition: Int get() = currentIndex

    /** Pages moved through since the feed opened. */
    var currentPageIndex = 0
    var lastDownloadProgress = 0
    var initialPosition = 0
    var isPaused = false
    var autoScrollEnabled = false
    var hasPendingSuggestions = false
    var isAppBarScrollable = true
        private set
    var adDisplayState: AdDisplayState? = AdDisplayState()
    var popupMenuHelper: VideoPlayerActionCallback? = null
    val videoCacheUtil = VideoCacheUtil()
    var lastAppUpdatePlacement: PlacementSource? = null
        private set

    @Inject
    lateinit var appUpdateChecker: moj.feature.appupdate.AppUpdateChecker

    @Inject
    lateinit var postEventUtil: app.analytics2.PostEventUtil

    @Inject
    lateinit var popupUtil: VideoPlayerDialogUtil

    val feedListener: FeedTabListener? get() = parentFragment as? FeedTabListener
    val bottomBarCallback: BottomBarCallback? get() = activity as? BottomBarCallback

    val firstVisiblePosition: Int
        get() = (_binding?.recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1

    private var playbackHolder: PlaybackHolder? = null
    private var loginNudge: kotlinx.coroutines.Job? = null
    private var isVisibleToUserNow = true

    override fun providePresenter(): MvpPresenter<VideoPlayerView> = presenter

    fun requirePresenter(): VideoPlayerPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        feedType = VideoFeedType.fromType(arguments?.getString("VIDEO_TYPE")) ?: VideoFeedType.VIDEO_FEED
        screenReferrer = Referrer(currentScreen = arguments?.getString("REFERRER") ?: feedType.type)
        presenter.playbackState = feedType
        presenter.audioId = arguments?.getString("AUDIO_ID")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentVideoPlayerBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val holder = PlaybackHolder(requireContext())
        holder.onFirstFrame = {
            (parentFragment as? GenericVideoPlayerHandler)?.onFirstFrameRendered()
            holder.post?.postEntity?.let { trackPlayStart(it, holder) }
        }
        holder.onError = { presenter.onPlaybackError(holder.post, it) }
        playbackHolder = holder
        // The ad SDK is not here, so no ad post is tracked.
        mAdapter = VideoFeedAdapter(this) { null }
        mAdapter.onPageBound = { position, page ->
            page.isSelected = position == currentIndex
            if (position == currentIndex) mAdapter.getPostModel(position)?.let { holder.prepare(it, page.binding2.surface); nudgeLogin(page) }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.addOnScrollListener(VideoScrollListener(this))
        presenter.takeView(this)
        presenter.loadFeed(feedType)
        viewLifecycleOwner.lifecycleScope.launch { storyViewModel.actions.collect(StoryStateCollector(this@VideoPlayerFragment)) }
        // A sign-in (or out) shows or takes away the nudge on the post on screen.
        viewLifecycleOwner.lifecycleScope.launch { presenter.loginState.collect { nudgeLogin(_binding?.recyclerView?.findViewHolderForAdapterPosition(currentIndex) as? VideoPostViewHolder) } }
        if (savedInstanceState == null && feedType == VideoFeedType.VIDEO_FEED) checkForPopup()
    }

    /** The for-you feed's one popup a session: the rating prompt, when it is its turn and enough sessions went by. */
    private fun checkForPopup() {
        lifecycleScope.launch {
            if (LastCheckedPopupCoroutine(popupUtil).run() != VideoPlayerDialogUtil.PopupType.RATING) return@launch
            val rating = RatingCriteriaCoroutine(popupUtil).run() as VideoPlayerDialogUtil.VideoPlayerResult.RatingResult
            if (rating.showPopup && !childFragmentManager.isStateSaved) {
                AppRateDialog().apply { arguments = Bundle().apply { putString("REFERRER", referrer.currentScreen) } }.show(childFragmentManager, "AppRateDialog")
            }
        }
    }

    override fun onDestroyView() {
        playbackHolder?.release()
        playbackHolder = null
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        pauseCurrentVideo()
    }

    override fun onResume() {
        super.onResume()
        if (isVisibleToUserNow && !isPaused) startPlayback()
    }

    override fun showPosts(posts: List<FeedPostItem>) {
        val wasEmpty = mAdapter.itemCount == 0
        mAdapter.addPosts(posts)
        binding.emptyView.visibility = View.GONE
        // The first page starts at the post the feed was opened at (POST_ID), else at the top,
        // and the first page shown asks whether an update is due.
        if (wasEmpty && posts.isNotEmpty()) posts.indexOfFirst { it.postId == arguments?.getString("POST_ID") }.coerceAtLeast(0).let {
            scrollToPosition(it)
            checkForAppUpdate(PlacementSource.Feed(it))
        }
    }

    override fun clearPosts() {
        currentIndex = -1
        mAdapter.clear()
    }

    override fun showTopics(topics: List<topic.feed.FeedTopicMeta>) {
        // The stub inflates once; a feed started over keeps its tabs.
        if (binding.topicTabsStub.parent != null) showTopicTabsCoroutine(topics)
    }

    override fun isVideoEnded(): Boolean = playbackHolder?.player?.playbackState == com.google.android.exoplayer2.Player.STATE_ENDED

    override fun cacheVideos(urls: List<String>) {
        context?.let { `in`.calvirio.sharechat.common.videoPlayer.VideoCachingService.start(it, urls) }
    }

    override fun showEmptyFeed() {
        binding.emptyView.visibility = View.VISIBLE
    }

    override fun openAuthorProfile(sourceComponent: String) {
        (parentFragment as? VideoContainerHandler)?.openProfile(sourceComponent)
    }

    private fun surfaceAt(position: Int): SurfaceView? =
        (_binding?.recyclerView?.findViewHolderForAdapterPosition(position) as? VideoPostViewHolder)?.binding2?.surface

    /** Makes [position] the post on screen: it plays, and the container hears of it. */
    fun setSelectedPosition(position: Int) {
        val post = mAdapter.getPostModel(position) ?: return
        currentIndex = position
        presenter.setCurrentPosition(position)
        (parentFragment as? VideoContainerHandler)?.onPostChanged(post)
        val holder = playbackHolder ?: return
        if (isVisibleToUserNow && isResumed && !isPaused) {
            holder.play(post, surfaceAt(position))
            trackPlayRequested(post)
        } else holder.prepare(post, surfaceAt(position))
        if (position >= mAdapter.itemCount - 2) presenter.loadMore(feedType)
        nudgeLogin(_binding?.recyclerView?.findViewHolderForAdapterPosition(position) as? VideoPostViewHolder)
    }

    /** A signed-out user is nudged to sign in on the post on screen; a signed-in one is not. */
    private fun nudgeLogin(page: VideoPostViewHolder?) {
        if (page == null) return
        loginNudge?.cancel()
        if (presenter.getCurrentUserName().isNotEmpty()) page.binding2.loginNudge.animatedView.visibility = View.GONE
        else loginNudge = page.nudgeLogin(viewLifecycleOwner.lifecycleScope, LOGIN_NUDGE_REPEATS)
    }

    override fun onLoginNudgeClicked(post: FeedPostItem) {
        navigationUtils.get().launchNewLoginScreen(childFragmentManager, LoginNavigationData("VideoPlayer_loginNudge"), false)
    }

    /** The post on screen was asked to play. */
    private fun trackPlayRequested(post: FeedPostItem) {
        val entity = post.postEntity ?: return
        lifecycleScope.launch { postEventUtil.VideoPlayRequestedJob(this, System.currentTimeMillis(), entity, "ExoPlayer", PLAYER_ID, false, referrer.currentScreen ?: defaultSource, defaultSource) }
    }

    /** The post's video showed its first frame: its play started. */
    private fun trackPlayStart(post: PostEntity, holder: PlaybackHolder) {
        lifecycleScope.launch {
            postEventUtil.VideoPlayStartJob(this, System.currentTimeMillis(), post, PLAYER_ID, defaultSource, referrer, holder.fromCache,
                holder.player.duration.coerceAtLeast(0), post.videoUrl ?: "", post.authorId ?: "", "", "", autoScrollEnabled)
        }
    }

    /** Marks the page at [position] as the selected one or not; its view shows it. */
    fun updateItemState(position: Int, isSelected: Boolean) {
        (_binding?.recyclerView?.findViewHolderForAdapterPosition(position) as? VideoPostViewHolder)?.isSelected = isSelected
    }

    override fun followUser(userId: String, post: FeedPostItem) {
        presenter.followUser(userId, post)
    }

    /** The author's picture is their story ring: it opens their stories. */
    override fun onProfileIconClicked(post: FeedPostItem) {
        post.user?.userId?.let { clickStoryRingCoroutine(requireContext(), it, this) }
    }

    override fun onGiftClicked(post: FeedPostItem, commentButtonY: Float) {
        lifecycleScope.launch { VirtualGiftClickCoroutine(this@VideoPlayerFragment, post, commentButtonY).run() }
    }

    /** The post's use-lens chip lists the lenses its video was made with; one picked opens the lens. */
    override fun onLensClicked(post: FeedPostItem, lenses: List<sharechat.library.cvo.SnapLens>) {
        val postId = post.postId ?: return
        `in`.calvirio.sharechat.feed.lensmoj.SelectLensBottomSheetFragment.Companion.show(childFragmentManager, postId, ArrayList(lenses),
            app.model.SourceReferrer(referrer.currentScreen, "lensIcon"))
    }

    /** An ad post's CTA: the click is tracked, then the ad's action or page opens. */
    override fun onAdClicked(ad: AdData) {
        onAdCtaClicked(ad, AdNetwork.findByKey(ad.adNetwork), false, defaultSource)
        adClickCoroutine(requireContext(), ad, this)
    }

    override fun onAdOptOutClicked(ad: AdData) {
        if (!childFragmentManager.isStateSaved) AdOptOutSheetFactory().show(childFragmentManager, "AdOptOutBottomSheet")
    }

    fun scrollToPosition(position: Int) {
        if (position < 0 || position >= mAdapter.itemCount) return
        binding.recyclerView.scrollToPosition(position)
        setSelectedPosition(position)
    }

    fun startPlayback() {
        isVisibleToUserNow = true
        playbackHolder?.resume()
        playbackHolder?.takeIf { it.isPlaying }?.post?.let { trackPlayRequested(it) }
        (parentFragment as? GenericVideoPlayerHandler)?.setIsPlayerActive(true)
    }

    fun pauseCurrentVideo() {
        playbackHolder?.pause()
        (parentFragment as? GenericVideoPlayerHandler)?.setIsPlayerActive(false)
    }

    fun getPlaybackHolder(): PlaybackHolder? = playbackHolder

    fun onPlaybackVisibilityChanged(isVisibleToUser: Boolean, isFragmentVisible: Boolean) {
        isVisibleToUserNow = isVisibleToUser && isFragmentVisible
        if (isVisibleToUserNow) startPlayback() else pauseCurrentVideo()
    }

    /**
     * The feed's play state: [newState] plays the page on screen, else it stops; [isPaused] keeps
     * it paused until the next settled scroll; [isAutoplay] moves on by itself when a video ends.
     */
    fun setVideoState(newState: Boolean, isPaused: Boolean, isAutoplay: Boolean) {
        this.isPaused = isPaused
        autoScrollEnabled = isAutoplay
        if (newState && !isPaused) startPlayback() else pauseCurrentVideo()
    }

    fun setAppBarScrollFlags(scrollable: Boolean) {
        isAppBarScrollable = scrollable
    }

    /** Lands on the commanded post if the feed holds it, else plays on from where it is. */
    fun handleVideoCommand(postMeta: FirstPostMeta?, conversationPostTaggingId: String?) {
        val index = postMeta?.postId?.let { id -> mAdapter.postModelList.indexOfFirst { it.postId == id } } ?: -1
        if (index >= 0) scrollToPosition(index) else startPlayback()
    }

    fun onAdCtaClicked(ad: AdData, adNetwork: AdNetwork?, isAutoOpen: Boolean, source: String) {
        presenter.trackAdCtaClick(ad, adNetwork, isAutoOpen, source)
    }

    /** Whether no dialog of this feed covers it. */
    fun hasNoBlockingChildFragments(): Boolean =
        childFragmentManager.fragments.none { it is DialogFragment && it.isAdded }

    /** Takes the add-to-list tooltip off the page, if it shows. */
    fun removeAddToListTooltip() {
        (view as? ViewGroup)?.findViewWithTag<View>(ADD_TO_LIST_TOOLTIP)?.let { (view as ViewGroup).removeView(it) }
    }

    fun isFollowingFeedActive(): Boolean = feedType == VideoFeedType.VIDEO_FOLLOWING_FEED

    /** Where an app-update prompt shows: the first page asks whether the config or the store wants an update. */
    fun checkForAppUpdate(placementSource: PlacementSource) {
        lastAppUpdatePlacement = placementSource
        appUpdateChecker.check(childFragmentManager)
    }

    /** Sends the user to sign in, as the story asks. */
    fun showStatus(navigationData: LoginNavigationData, isFromStory: Boolean) {
        showSignUpScreenCoroutine(navigationData)
    }

    /** The text card a share carries: the caption and who posted it. */
    fun buildPostCard(post: PostEntity): String? {
        val author = mAdapter.postModelList.firstOrNull { it.postId == post.postId }?.user?.handleName
        return listOfNotNull(post.caption?.takeIf { it.isNotBlank() }, author?.let { "@$it" }).joinToString(" ").ifEmpty { null }
    }

    /** Tells the user a message from the app's strings. */
    fun showMessageRes(resId: Int) {
        context?.let { android.widget.Toast.makeText(it, resId, android.widget.Toast.LENGTH_SHORT).show() }
    }

    companion object {
        const val ADD_TO_LIST_TOOLTIP = "add_to_list_tooltip"
        const val PLAYER_ID = "videoFeedPlayer"
        const val LOGIN_NUDGE_REPEATS = 2
    }

    class VirtualGiftClickCoroutine(
        private val fragment: VideoPlayerFragment,
        private val post: FeedPostItem,
        private val commentButtonY: Float,
    ) {
        suspend fun run() {
            val post = this.post
            // When the presenter reports the ad ready, the post goes to the feed as onboarding
            // data instead, and no gift dialog is opened.
            if (this.fragment.presenter.awaitAdReady()) {
                fragment.sharedHomeViewModel.feedStatus.setValue(OnBoardingPostData(post, commentButtonY));
                fragment.presenter.showEmptyState();
            } else {
                val entityId: String? = post.postId
                // A post without an id gives no entity to gift, so nothing is shown.
                if (entityId != null) {
                    val activity = fragment.activity
                    // requireActivity() below throws if the fragment is not attached, so this
                    // check must run first; a finishing activity is skipped as well.
                    if (activity != null && !activity.isFinishing && fragment.isAdded) {
                        val supportFragmentManager: FragmentManager = fragment.requireActivity().supportFragmentManager
                        // A missing author falls back to an empty creator id instead of blocking
                        // the dialog.
                        val creatorId: String = post.postEntity?.authorId ?: ""
                        val slabBasedAnim: Boolean = fragment.presenter.isCommentsOpen()
                        val playFeedVideoInBg: Boolean = fragment.presenter.isVideoEnded()
                        val svgFeedTrayHeightVariant: String = fragment.presenter.getCurrentTitle()
                        val svgDialogFragment: SVGDialogFragment = SVGDialogFragment()
                        val bundle: Bundle = Bundle()
                        // screen_task is always 1 from this entry point.
                        bundle.putInt("screen_task", 1)
                        bundle.putFloat("comment_y", this.commentButtonY)
                        bundle.putString("entity_id", entityId)
                        bundle.putString("creator_id", creatorId)
                        bundle.putBoolean("slab_based_anim", slabBasedAnim)
                        bundle.putBoolean("play_feed_video_in_bg", playFeedVideoInBg)
                        bundle.putString("svg_feed_tray_height_variant", svgFeedTrayHeightVariant)
                        svgDialogFragment.setArguments(bundle)
                        // The dialog gets this fragment as its player controller, set after the
                        // arguments and before it is shown.
                        svgDialogFragment.playerController = this.fragment
                        NavigationUtils.showSvgDialog(supportFragmentManager, svgDialogFragment)
                    }
                }
            }
        }
    }

    class AlbumCtaCoroutine(
        private val webCardObject: WebCardObject,
    ) {
        suspend fun run(context: Context) {
            WebAction(context, "AlbumCta").handleActionDefault(this.webCardObject)
        }
    }

    class PermissionDialogCoroutine(
        private val fragment: VideoPlayerFragment,
        private val title: String,
        private val from: String,
        private val callsite: String,
    ) {
        fun run() {
            // The child fragment manager ties the sheet to this fragment's lifecycle, not the
            // activity's.
            LocationDialogBottomSheetFragment.newInstance(fragment.childFragmentManager, title, from, callsite)
        }
    }
}
