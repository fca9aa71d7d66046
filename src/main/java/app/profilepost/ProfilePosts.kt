/*
 * Presents a profile grid on top of the shared grid actions. initialize sets whose posts and which
 * grid and resets paging; fetchPosts(fromStart) hands PostPaging a callback into the view, and
 * fetchPosts(offset) has PostPaging load a page through the given loader and show it. Clicks are
 * tracked with the current user and grid kind.
 */
package app.profilepost

import app.analytics2.AnalyticsEventsUtil
import app.feed.base.PostActionView
import app.feed.base.PostGridActions
import app.feed.base.PostGridView
import app.feed.base.PostPaging
import app.feed2.FeedPostItem
import app.post.repository.VideoFeedRepository
import favourites.FavouritesService
import `in`.calvirio.sharechat.feed.profilepostmoj.ProfilePostFragmentMoj
import javax.inject.Inject

/** The presenter of a profile's grid: the user's posts, or the posts they liked. */
interface ProfilePostContract : PostActionView<PostGridView>, ProfilePostFragmentMoj.ProfilePostPresenter {
    /** Sets whose posts ([liked]: the posts they liked) the grid shows. */
    fun initialize(userId: String?, liked: Boolean)

    /** Asks the backend for the page after [offset]. */
    fun fetchPosts(offset: String?)
}

/** The fragment component's injector of [ProfilePostFragmentMoj]. */
interface ProfilePostFragmentBinder {
    fun bindFragment(fragment: ProfilePostFragmentMoj)
}

/**
 * Pages in a user's posts from the backend's author feed. Likes are not kept by the backend here,
 * so the liked grid has no posts.
 */
class ProfilePostPresenter @Inject constructor(
    private val repository: VideoFeedRepository,
    analytics: AnalyticsEventsUtil,
    favourites: FavouritesService,
) : PostGridActions<PostGridView>(analytics, favourites, "profileFeed"), ProfilePostContract {

    private var userId: String? = null
    private var liked = false
    private val paging = PostPaging()

    override fun initialize(userId: String?, liked: Boolean) {
        this.userId = userId
        this.liked = liked
        // Resetting paging on every initialize drops the previous user's offsets, so a reused
        // presenter starts again from the first page.
        paging.reset()
    }

    override fun setUp() {
        // The feed name given to the view differs for the liked grid, while fetched pages are
        // still shown under profileFeed.
        view?.setupRecyclerView(if (liked) "profileLikedFeed" else "profileFeed")
    }

    override fun fetchInitialData() {
        view?.resetFeedState()
    }

    override fun fetchPosts(fromStart: Boolean) = paging.fetch(fromStart) { view?.fetchPosts(it) }

    /**
     * For the liked grid, or when no user is set, the loader returns an empty list for every page.
     */
    override fun fetchPosts(offset: String?) {
        // userId is read once into a local, so the loader keeps the value current at this call
        // even if initialize runs before it executes.
        val user = userId
        paging.show(view, "profileFeed", offset) { start, size ->
            if (liked || user == null) emptyList() else repository.fetchAuthorFeed(user, start, size, false)
        }
    }

    override fun hasReachedEnd(): Boolean = paging.endReached

    override fun refresh() {
        view?.resetFeedState()
    }

    override fun onPostClicked(post: FeedPostItem, isSelfProfile: Boolean) {
        analytics.track("profilePostClicked", mapOf("postId" to post.postId, "userId" to userId, "liked" to liked))
    }

    override fun onEmptyPosts() {
        // Marking the end here makes hasReachedEnd report true to the grid.
        paging.endReached = true
    }
}
