/*
 * Keeps the audio id, the referrer and a PostPaging. initialize must run first to set these and
 * reset the paging to a start offset. Both fetch overloads go through the paging: one asks the
 * view, the other loads pages from the repository for the stored audio id. Post actions come from
 * the shared PostGridActions base, and clicks are tracked with the audio id and referrer.
 */
package musicfeed

import app.analytics2.AnalyticsEventsUtil
import app.feed.base.PostGridActions
import app.feed.base.PostGridView
import app.feed.base.PostPaging
import app.feed2.FeedPostItem
import app.post.repository.VideoFeedRepository
import favourites.FavouritesService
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

    /**
     * Null until initialize sets it; while null, the repository is never asked for posts.
     */
    private var audioId: String? = null
    private var referrer = ""
    private val paging = PostPaging()

    override fun initialize(audioId: String?, referrer: String, offset: String?) {
        this.audioId = audioId
        this.referrer = referrer
        // Resetting the paging here means every initialize starts again from the given offset, or
        // from the start for null.
        paging.reset(offset)
    }

    override fun setUp() {
        view?.setupRecyclerView("musicFeed")
    }

    override fun fetchInitialData() {
        view?.resetFeedState()
    }

    override fun fetchPosts(fromStart: Boolean) = paging.fetch(fromStart) { view?.fetchPosts(it) }

    /**
     * The lambda gets a start and page size from paging and returns null when no audio id is set.
     */
    override fun fetchPosts(source: String, offset: String?) = paging.show(view, source, offset) { start, size ->
        audioId?.let { repository.fetchAudioFeed(it, start, size) }
    }

    override fun hasReachedEnd(): Boolean = paging.endReached

    override fun refresh() {
        // Refresh does the same as fetchInitialData: it only resets the view's feed state.
        view?.resetFeedState()
    }

    override fun onPostClicked(post: FeedPostItem, isSelfProfile: Boolean) {
        // audioId can be null in the tracked map if initialize was never called or was given null.
        analytics.track("musicFeedPostClicked", mapOf("postId" to post.postId, "audioId" to audioId, "referrer" to referrer))
    }
}
