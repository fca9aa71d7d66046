package musicfeed

import app.analytics2.AnalyticsEventsUtil
import app.feed.base.PostGridActions
import app.feed.base.PostGridView
import app.feed2.FeedPostItem
import app.post.repository.VideoFeedRepository
import favourites.FavouritesService
import network.NetworkException
import javax.inject.Inject

/**
 * Pages in the posts made with one audio track, from the start or after the last page, and
 * carries out what the grid's user does to a post: lists, reports, downloads, shares.
 */
class MusicFeedPresenter @Inject constructor(
    private val repository: VideoFeedRepository,
    analytics: AnalyticsEventsUtil,
    favourites: FavouritesService,
    blocks: app.repository2.ChatRepositoryApi,
    messages: app.findfriends2.FindFriendsService,
) : PostGridActions<PostGridView>(analytics, favourites, "musicFeed", blocks, messages), MusicFeedContract {

    private var audioId: String? = null
    private var referrer = ""
    private var startOffset: String? = null
    private var nextOffset: String? = null
    private var endReached = false

    override fun initialize(audioId: String?, referrer: String, offset: String?) {
        this.audioId = audioId
        this.referrer = referrer
        startOffset = offset
        nextOffset = offset
        endReached = false
    }

    override fun setUp() {
        view?.setupRecyclerView("musicFeed")
    }

    override fun fetchInitialData() {
        view?.resetFeedState()
    }

    override fun fetchPosts(fromStart: Boolean) {
        if (!fromStart && endReached) return
        view?.fetchPosts(if (fromStart) startOffset else nextOffset)
    }

    override fun fetchPosts(source: String, offset: String?) {
        val start = offset?.toIntOrNull() ?: 0
        val page = audioId?.let { repository.fetchAudioFeed(it, start, PAGE_SIZE) }
        if (page == null) {
            view?.showError(NetworkException("$source: no page at $start"))
            return
        }
        endReached = page.size < PAGE_SIZE
        nextOffset = (start + page.size).toString()
        view?.showPosts(page, offset == startOffset)
        view?.hideProgress()
    }

    override fun hasReachedEnd(): Boolean = endReached

    override fun refresh() {
        view?.resetFeedState()
    }

    override fun onPostClicked(post: FeedPostItem, isSelfProfile: Boolean) {
        analytics.track("musicFeedPostClicked", mapOf("postId" to post.postId, "audioId" to audioId, "referrer" to referrer))
    }

    companion object {
        const val PAGE_SIZE = 12
    }
}
