/*
 * The presenter behind VideoPlayerView. It pages posts from VideoFeedRepository into a local list,
 * using the audio feed, the topic feed or the plain feed, and passes each page to the view. It
 * keeps feed-wide state the screen reads back: current position, mute, autoplay, follow status and
 * visible range. It reports user actions to analytics. dropView cancels running work but leaves
 * the presenter usable for the next takeView.
 */
package `in`.calvirio.sharechat.videoplayer

import ads.feed.AdData
import ads.model.AdNetwork
import adconfig.AdConfigEntry
import analytics.event2.TopViewAdEvent
import app.analytics2.AnalyticsEventsUtil
import app.feed2.FeedPostItem
import app.post.repository.VideoFeedRepository
import com.google.android.exoplayer2.PlaybackException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import moj.core.auth.AuthManager
import mvp.MvpPresenter
import user.FollowRequest
import user.UserService
import javax.inject.Inject

/**
 * Pages the feed's posts in from the repository and keeps the feed's playback settings and which
 * post is on screen. Loads are sequential: a page is asked for only when the last one has come
 * back and more may follow.
 */
class VideoPlayerPresenter @Inject constructor(
    private val repository: VideoFeedRepository,
    private val analytics: AnalyticsEventsUtil,
    private val userService: UserService,
    private val authManager: AuthManager,
) : MvpPresenter<VideoPlayerView> {

    /**
     * The supervisor job keeps one failed follow from cancelling the others. Main.immediate runs
     * launched work at once when the caller is already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** The posts the feed shows, in order. */
    private val posts = mutableListOf<FeedPostItem>()

    private var view: VideoPlayerView? = null
    private var offset = 0
    private var loading = false
    private var endReached = false
    private var lastLoadFailed = false
    private var currentPosition = 0
    var isCommentsSheetOpen = false

    /** The feed type playing, which decides where the feed hands over to another tab. */
    var playbackState: VideoFeedType = VideoFeedType.VIDEO_FEED

    /** On the following feed, the page from which the for-you feed takes over. */
    var playbackPosition: Int = Int.MAX_VALUE

    /** On the for-you feed, the page from which the following feed takes over. */
    var visibleCount: Int = Int.MAX_VALUE

    /** Whether the user follows anyone; follows come with the user's profile. */
    var following = false
    var muted = false
    var autoPlay = false

    /** The audio track whose posts the feed pages, when opened from a music page. */
    var audioId: String? = null

    var selectedTopicId: String? = null
        private set
    var pageIndex = 0
        private set
    var visibleRange: IntRange = IntRange.EMPTY
        private set
    var prefetchUrls: AdConfigEntry? = null
        private set

    override fun takeView(view: VideoPlayerView) {
        this.view = view
    }

    override fun dropView() {
        view = null
        // Only children are cancelled; the scope stays active for later launches.
        scope.coroutineContext.cancelChildren()
    }

    /** Starts the feed of [feedType] from its first page. */
    fun loadFeed(feedType: VideoFeedType) {
        // Resetting the paging state lets a feed start over even after its end was reached or
        // while a load was marked running.
        offset = 0
        endReached = false
        loading = false
        // The view is cleared only when it had posts, so an empty feed sends no removal.
        if (posts.isNotEmpty()) view?.clearPosts()
        posts.clear()
        // The topics show over a feed's first load; a topic's feed keeps them.
        if (selectedTopicId == null && audioId == null) repository.feedTopics(feedType)?.takeIf { it.isNotEmpty() }?.let { view?.showTopics(it) }
        loadMore(feedType)
    }

    fun loadMore(feedType: VideoFeedType) {
        // This guard stops overlapping loads and stops loads past the end.
        if (loading || endReached) return
        loading = true
        val audio = audioId
        val topic = selectedTopicId
        // Audio takes precedence over topic: with both set, the audio feed is fetched.
        val page = when {
            audio != null -> repository.fetchAudioFeed(audio, offset, PAGE_SIZE)
            topic != null -> repository.fetchTopicFeed(feedType, topic, offset, PAGE_SIZE)
            else -> repository.fetchFeed(feedType, offset, PAGE_SIZE)
        }
        loading = false
        // A null page means the fetch failed, and isConnected reports it.
        lastLoadFailed = page == null
        if (page.isNullOrEmpty()) {
            // An empty page ends the feed. A null page does not, so a later loadMore tries again.
            // Either way, the first page shows the empty state.
            endReached = page != null
            if (offset == 0) showEmptyState()
            return
        }
        // The offset counts the posts received: pages of 10 and then 7 leave it at 17.
        offset += page.size
        posts.addAll(page)
        view?.showPosts(page)
    }

    /** Starts the current feed over. */
    fun refreshFeed() {
        loadFeed(playbackState)
    }

    /** The feed of the topic with [topicId], from its first page. */
    fun selectTopic(topicId: String) {
        // The topic stays selected through later refreshes, and it keeps loadFeed from showing
        // topics again.
        selectedTopicId = topicId
        analytics.track("topic_selected", mapOf("topicId" to topicId))
        refreshFeed()
    }

    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    fun getCurrentPosition(): Int = currentPosition

    /** Whether the last page came back from the backend. */
    fun isConnected(): Boolean = !lastLoadFailed

    fun isFollowing(): Boolean = following

    fun isMuted(): Boolean = muted

    fun isAutoPlayEnabled(): Boolean = autoPlay

    /** Whether the user still follows the author of the post on screen, asked of the backend again before a follow nudge. */
    suspend fun checkFollowStatus(): Boolean {
        // With no post at the current position, or no author on it, the cached value is returned
        // without asking the backend.
        val author = posts.getOrNull(currentPosition)?.user?.userId ?: return following
        // A failed check keeps the previous answer.
        following = runCatching { userService.isFollowing(author) }.getOrDefault(following)
        return following
    }

    /** Follows [userId], met through [post], through the backend: once it takes the follow, the user follows someone. */
    fun followUser(userId: String, post: FeedPostItem) {
        scope.launch {
            // A missing postId is sent as an empty string. A failed follow leaves following
            // unchanged and tracks nothing.
            runCatching { userService.followUser(FollowRequest(userId, false, post.postId ?: "", null, playbackState.type, "videoFeed")) }
                .onSuccess {
                    following = true
                    analytics.track("follow", mapOf("userId" to userId, "postId" to post.postId))
                }
        }
    }

        fun onNoMoreItems() {
        analytics.track("feed_end", mapOf("feed" to playbackState.type, "position" to currentPosition))
    }

    fun onPostHidden(post: FeedPostItem) {
        analytics.track("post_hidden", mapOf("postId" to post.postId))
    }

    fun updateRange(lastVisible: Int, current: Int) {
        // The bounds are put in order: lastVisible 5 and current 3 give 3..5.
        visibleRange = minOf(lastVisible, current)..maxOf(lastVisible, current)
    }

    fun setPageIndex(index: Int) {
        pageIndex = index
    }

    fun setTopPadding(position: Int) = Unit

    fun setSpeed(pageCount: Int) = Unit

    fun setPlayerHeight(pageCount: Int) = Unit

    fun setAutoPlayDelay(position: Int) = Unit

    /** The videos beside the one on screen: they are fetched ahead. */
    fun onAdLoaded(entry: AdConfigEntry) {
        prefetchUrls = entry
        // An empty list sends no cache request, but the entry is still kept.
        if (entry.adjacentUrls.isNotEmpty()) view?.cacheVideos(entry.adjacentUrls)
    }

    fun onPlaybackError(post: FeedPostItem?, error: PlaybackException) {
        analytics.track("playback_error", mapOf("postId" to post?.postId, "code" to error.errorCodeName))
    }

    /** Whether an ad is ready to take the post's place; the ad SDK is not here, so never. */
    suspend fun awaitAdReady(): Boolean = false

    fun showEmptyState() {
        view?.showEmptyFeed()
    }

    fun isCommentsOpen(): Boolean = isCommentsSheetOpen

    /**
     * With no view attached this gives false.
     */
    fun isVideoEnded(): Boolean = view?.isVideoEnded() ?: false

    /** The caption of the post on screen. */
    fun getCurrentTitle(): String = posts.getOrNull(currentPosition)?.post?.caption ?: ""

    fun getFeedReferrer(): String = playbackState.type

    /** The signed-in user's id, or empty before sign-in. */
    fun getCurrentUserName(): String = authManager.getUserOrNull()?.userId ?: ""
    val loginState get() = authManager.loginStateListener

    fun openUserProfile(event: TopViewAdEvent) {
        analytics.track("top_view_ad", mapOf("adsInfo" to event.adsInfo, "event" to event.eventType))
        // The profile is opened with "topViewAd" as the source component.
        view?.openAuthorProfile("topViewAd")
    }

    fun trackAdCtaClick(ad: AdData, adNetwork: AdNetwork?, isAutoOpen: Boolean, source: String) {
        analytics.track("ad_cta_click", mapOf("network" to adNetwork?.key, "autoOpen" to isAutoOpen, "source" to source))
    }

    /** Counts the video as reported by its duet or share, with where from. */
    fun reportVideo(source: String, postId: String?, extra: String?) {
        analytics.track("video_reported", mapOf("source" to source, "postId" to postId))
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
