/*
 * Drives the grid of one saved list. The presenter FavouritesPostsView gets the list id through
 * showEmptyState, loads all of the list's posts with one call to the favourites service, and
 * pushes them to the FavouritesPostsListView. A tap on a post goes back to the view as a
 * share-sheet request carrying the list's type. Removals reported through showFavouritePosts drop
 * the post from the grid when they concern this list's type. showEmptyState must come before
 * fetchInitialData, because loading does nothing while no list id is set.
 */
package favourites

import android.app.Activity
import android.content.Context
import app.analytics2.AnalyticsEventsUtil
import app.feed.base.PostActionView
import app.feed.base.PostGridActions
import app.feed.base.PostGridView
import app.feed2.FeedPostItem
import `in`.calvirio.sharechat.favourites.FavouritesPostsFragment
import kotlinx.coroutines.CoroutineScope
import sharechat.library.cvo.ListType
import javax.inject.Inject
import kotlin.coroutines.Continuation

/** The grid of one saved list of posts, as its presenter drives it. */
interface FavouritesPostsListView : PostGridView {
    /** Shows [message] over the grid. */
    fun showGridMessage(message: String?)

    /** The tag the grid's messages go under. */
    fun getGridTag(): String

    /** Opens the share sheet of [post], of the user's own list ([isSelfList]) of [listType]. */
    fun onPostsLoaded(post: FeedPostItem, isSelfList: Boolean, listType: ListType)

    fun getBasePresenter(): PostActionView<FavouritesPostsListView>

    fun onPostHidden(post: FeedPostItem)
}

/** The fragment component's injector of [FavouritesPostsFragment]. */
interface FavouritesPostsNavigator {
    fun bindFragment(fragment: FavouritesPostsFragment)
}

/**
 * Shows the posts of one of the user's saved lists (its id names its [ListType]); a tap on one opens
 * its share sheet, where it can be taken off the list.
 */
class FavouritesPostsView @Inject constructor(
    analytics: AnalyticsEventsUtil,
    favourites: FavouritesService,
    blocks: app.repository2.ChatRepositoryApi,
    messages: app.findfriends2.FindFriendsService,
) : PostGridActions<FavouritesPostsListView>(analytics, favourites, "favourites", blocks, messages) {

    /**
     * Set only through showEmptyState; it stays null until then, and while it is null loading is
     * skipped.
     */
    var listId: String? = null
        private set
    /**
     * True once the single page has been shown; hasReachedEnd reports it, so no second page is
     * asked for.
     */
    private var loaded = false

    /**
     * Recomputed on each read from listId: the first ListType whose value equals the id, or
     * COLLECTION for an unknown or null id.
     */
    private val listType get() = ListType.entries.firstOrNull { it.value == listId } ?: ListType.COLLECTION

    /** Sets the list shown, before its posts are loaded. */
    fun showEmptyState(listId: String) {
        this.listId = listId
        // Clearing loaded lets the next fetchPosts load the new list even when it is not called
        // from the start.
        loaded = false
    }

    /** Shows [message] as the title of the grid tagged [gridTag], when that is this one. */
    fun showMessage(gridTag: String, message: String?) {
        // Only a view whose tag matches updates its header; any other tag, or no attached view,
        // does nothing.
        view?.takeIf { it.getGridTag() == gridTag }?.updateHeader(message)
    }

    /** The post [postId] is taken off the list of [listType]. */
    fun showFavouritePosts(postId: String?, listType: ListType) {
        // A null id is ignored; the removal is marked as reported, so updatePostList also takes
        // the post off the grid.
        postId?.let { updatePostList(it, "favourites", listType, true) }
    }

    /** A post taken off the list shown also goes from the grid. */
    override fun updatePostList(postId: String, referrer: String, listType: ListType, reportedStatus: Boolean) {
        super.updatePostList(postId, referrer, listType, reportedStatus)
        // The post leaves the grid only for a reported change to this list's own type; other types
        // get just the base handling.
        if (reportedStatus && listType == this.listType) view?.removePost(postId)
    }

    /** Shows [post] again as it now is. */
    fun showPost(post: FeedPostItem) {
        view?.updatePost(post)
    }

    override fun setUp() {
        view?.setupRecyclerView("favourites")
    }

    override fun fetchInitialData() {
        // Nothing loads until showEmptyState has set a list id.
        if (listId != null) fetchPosts(true)
    }

    /** The list comes in one page. */
    override fun fetchPosts(fromStart: Boolean) {
        val listId = listId ?: return
        // After the first load only a from-start call reloads, and refresh always passes true.
        if (loaded && !fromStart) return
        loaded = true
        // The whole list comes from one service call, then the progress indicator hides.
        view?.showPosts(favourites.posts(listId), true)
        view?.hideProgress()
    }

    /**
     * With a single page, the end is reached as soon as that page has loaded.
     */
    override fun hasReachedEnd(): Boolean = loaded

    override fun refresh() = fetchPosts(true)

    override fun onPostClicked(post: FeedPostItem, isSelfProfile: Boolean) {
        // Always opens the sheet as the user's own list, with the type derived from listId.
        view?.onPostsLoaded(post, true, listType)
    }
}

/** A tap on a saved post: its presenter opens it. */
class FavouritesViewItemClickJob(
    private val post: FeedPostItem,
    private val fragment: FavouritesPostsFragment,
    private val position: Int,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope, Context, Activity?) -> Unit {
    /**
     * Forwards the stored post to the fragment's presenter as a tap from the user's own profile.
     */
    override suspend fun invoke(scope: CoroutineScope, context: Context, activity: Activity?) {
        fragment.getPresenter().onPostClicked(post, true)
    }
}
