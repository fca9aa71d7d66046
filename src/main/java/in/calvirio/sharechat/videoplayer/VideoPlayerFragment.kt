package `in`.calvirio.sharechat.videoplayer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ads.feed.AdData
import ads.model.AdNetwork
import app.model.Referrer
import app.post.repository.FirstPostMeta
import container.VideoContainerHandler
import dagger.hilt.android.AndroidEntryPoint
import `in`.calvirio.sharechat.databinding.FragmentVideoPlayerBinding
import `in`.calvirio.sharechat.home.videohomefeed.SharedHomeViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import mvp.MvpPresenter
import sharechat.library.cvo.interfaces.GenericVideoPlayerHandler
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.feed2.FeedPostItem
import app.feed2.OnBoardingPostData
import app.webcard.WebAction
import `in`.calvirio.sharechat.moj.locationDialog.LocationDialogBottomSheetFragment
import moj.feature.virtualgifting.ui.SVGDialogFragment
import navigation2.NavigationUtils
import sharechat.library.cvo.WebCardObject

/**
 * The video feed: one post a page, scrolled up and down, the post on screen playing. Its posts
 * come from [presenter]; the container around it hears which post is on screen.
 */
@AndroidEntryPoint
class VideoPlayerFragment : Hilt_VideoPlayerFragment<VideoPlayerView>(), VideoPlayerView {

    enum class FeedTab {
        FOR_YOU, FOLLOWING
    }

    /** Told when the feed switches itself to another tab. */
    interface FeedTabListener {
        fun onTabSelected(feedType: FeedTab)
    }

    @Inject
    lateinit var presenter: VideoPlayerPresenter

    val sharedHomeViewModel: SharedHomeViewModel by activityViewModels()

    private var _binding: FragmentVideoPlayerBinding? = null
    val binding: FragmentVideoPlayerBinding get() = _binding!!

    lateinit var mAdapter: VideoFeedAdapter

    val adapter: VideoFeedAdapter? get() = if (::mAdapter.isInitialized) mAdapter else null

    var feedType: VideoFeedType = VideoFeedType.VIDEO_FEED
    var currentIndex = -1
    var screenReferrer: Referrer? = null
    private val playbackHolder = PlaybackHolder()
    private var isVisibleToUserNow = true

    override fun providePresenter(): MvpPresenter<VideoPlayerView> = presenter

    fun requirePresenter(): VideoPlayerPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        feedType = VideoFeedType.fromType(arguments?.getString("VIDEO_TYPE")) ?: VideoFeedType.VIDEO_FEED
        screenReferrer = Referrer(currentScreen = arguments?.getString("REFERRER") ?: feedType.type)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentVideoPlayerBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = VideoFeedAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    if (position >= 0) setSelectedPosition(position)
                }
            }
        })
        presenter.takeView(this)
        presenter.loadFeed(feedType)
    }

    override fun onDestroyView() {
        playbackHolder.release()
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        pauseCurrentVideo()
    }

    override fun onResume() {
        super.onResume()
        if (isVisibleToUserNow) startPlayback()
    }

    override fun showPosts(posts: List<FeedPostItem>) {
        val wasEmpty = mAdapter.itemCount == 0
        mAdapter.addPosts(posts)
        if (wasEmpty && posts.isNotEmpty()) setSelectedPosition(0)
    }

    override fun showEmptyFeed() {
        binding.emptyView.visibility = View.VISIBLE
    }

    /** Makes [position] the post on screen: it plays, and the container hears of it. */
    fun setSelectedPosition(position: Int) {
        val post = mAdapter.getPostModel(position) ?: return
        currentIndex = position
        presenter.setCurrentPosition(position)
        (parentFragment as? VideoContainerHandler)?.onPostChanged(post)
        if (isVisibleToUserNow && isResumed) playbackHolder.play(post) else playbackHolder.prepare(post)
        if (position >= mAdapter.itemCount - 2) presenter.loadMore(feedType)
    }

    fun scrollToPosition(position: Int) {
        if (position < 0 || position >= mAdapter.itemCount) return
        binding.recyclerView.scrollToPosition(position)
        setSelectedPosition(position)
    }

    fun startPlayback() {
        isVisibleToUserNow = true
        playbackHolder.resume()
        (parentFragment as? GenericVideoPlayerHandler)?.setIsPlayerActive(true)
    }

    fun pauseCurrentVideo() {
        playbackHolder.pause()
        (parentFragment as? GenericVideoPlayerHandler)?.setIsPlayerActive(false)
    }

    fun getPlaybackHolder(): Any = playbackHolder

    fun onPlaybackVisibilityChanged(isVisibleToUser: Boolean, isFragmentVisible: Boolean) {
        isVisibleToUserNow = isVisibleToUser && isFragmentVisible
        if (isVisibleToUserNow) startPlayback() else pauseCurrentVideo()
    }

    /** Lands on the commanded post if the feed holds it, else plays on from where it is. */
    fun handleVideoCommand(postMeta: FirstPostMeta?, conversationPostTaggingId: String?) {
        val index = postMeta?.postId?.let { id -> mAdapter.postModelList.indexOfFirst { it.postId == id } } ?: -1
        if (index >= 0) scrollToPosition(index) else startPlayback()
    }

    override fun openAuthorProfile(sourceComponent: String) {
        (parentFragment as? VideoContainerHandler)?.openProfile(sourceComponent)
    }

    fun onAdCtaClicked(ad: AdData, adNetwork: AdNetwork?, isAutoOpen: Boolean, source: String) {
        presenter.trackAdCtaClick(ad, adNetwork, isAutoOpen, source)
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
