/*
 * Declares what a presenter can ask of a grid of posts: set up its list for a feed key, show or
 * replace pages, update or remove one post, report errors and messages, and open the quick view,
 * share, login, list and report flows. PostPaging calls only showPosts, showError and hideProgress
 * on it, once for each page it loads.
 */
package app.feed.base

import app.feed2.FeedPostItem
import loginvariant.LoginVariant
import models.LoginSource
import sharechat.library.cvo.ListType
import sharepackage.SharePackage
import sharing.ShareCallback

/** A screen that shows posts in a grid, as its presenter drives it. */
interface PostGridView {
    fun setupRecyclerView(feedKey: String)
    fun updatePost(postModel: FeedPostItem)
    /**
     * isFirstSet is true for the page loaded at the grid's starting offset. PostPaging passes
     * offset == start, so the first page after a reset gives true and later pages give false.
     */
    fun showPosts(data: List<FeedPostItem>, isFirstSet: Boolean)
    fun showListUpdated(listId: String, postId: String, listType: ListType, reportStatus: Boolean)
    fun showError(throwable: Throwable)
    fun removePost(postId: String)
    fun refreshFeed()
    fun openQuickView(post: FeedPostItem)
    fun dismissQuickViewDialog()
    fun showDownloadingToast()
    fun hideProgress()
    fun addToList(postId: String, listType: ListType, playListTag: String)
    fun removeFromList(postId: String, listType: ListType)
    fun showMessage(stringRes: Int, isSnackBar: Boolean)
    fun launchLoginScreen(elanAutoRecall: LoginSource, loginVariant: LoginVariant)
    fun launchShareIntent(postId: String, referrer: String, callback: ShareCallback, packageInfo: SharePackage,
                          shareDirectly: Boolean, shareSource: String)
    fun showAddToListSheet(postId: String, refComponent: String, listType: ListType, isAlreadyReported: Boolean)
    fun toggleEmptyState(isExoPlayer: Boolean)
    fun updateHeader(title: String?)

    /** Starts the feed over from its first page. */
    fun resetFeedState()

    /** Asks for the page after [offset] (null: the first); a grid whose presenter pages by itself asks nothing. */
    fun fetchPosts(offset: String?) {}

    /** Opens the report sheet of [post]. */
    fun showReportSheet(post: FeedPostItem)
}
