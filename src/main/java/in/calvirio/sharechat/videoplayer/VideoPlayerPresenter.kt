package `in`.calvirio.sharechat.videoplayer

import ads.feed.AdData
import ads.model.AdNetwork
import analytics.event2.TopViewAdEvent
import app.analytics2.AnalyticsEventsUtil
import app.post.repository.VideoFeedRepository
import mvp.MvpPresenter
import javax.inject.Inject

/**
 * Pages the feed's posts in from the repository and keeps which post is on screen. Loads are
 * sequential: a page is asked for only when the last one has come back and more may follow.
 */
class VideoPlayerPresenter @Inject constructor(
    private val repository: VideoFeedRepository,
    private val analytics: AnalyticsEventsUtil,
) : MvpPresenter<VideoPlayerView> {

    private var view: VideoPlayerView? = null
    private var offset = 0
    private var loading = false
    private var endReached = false
    private var currentPosition = 0
    var isCommentsSheetOpen = false

    override fun takeView(view: VideoPlayerView) {
        this.view = view
    }

    override fun dropView() {
        view = null
    }

    /** Starts the feed of [feedType] from its first page. */
    fun loadFeed(feedType: VideoFeedType) {
        offset = 0
        endReached = false
        loading = false
        loadMore(feedType)
    }

    fun loadMore(feedType: VideoFeedType) {
        if (loading || endReached) return
        loading = true
        val page = repository.fetchFeed(feedType, offset, PAGE_SIZE)
        loading = false
        if (page.isEmpty()) {
            endReached = true
            if (offset == 0) showEmptyState()
            return
        }
        offset += page.size
        view?.showPosts(page)
    }

    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    fun getCurrentPosition(): Int = currentPosition

    /** Whether an ad is ready to take the post's place; the ad SDK is not here, so never. */
    suspend fun awaitAdReady(): Boolean = false

    fun showEmptyState() {
        view?.showEmptyFeed()
    }

    fun isCommentsOpen(): Boolean = isCommentsSheetOpen

    fun isVideoEnded(): Boolean = false

    fun getCurrentTitle(): String = "default"

    fun openUserProfile(event: TopViewAdEvent) {
        analytics.track("top_view_ad", mapOf("adsInfo" to event.adsInfo, "event" to event.eventType))
        view?.openAuthorProfile("topViewAd")
    }

    fun trackAdCtaClick(ad: AdData, adNetwork: AdNetwork?, isAutoOpen: Boolean, source: String) {
        analytics.track("ad_cta_click", mapOf("network" to adNetwork?.key, "autoOpen" to isAutoOpen, "source" to source))
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
