/*
 * Declares the presenter side of a post grid on top of the MVP presenter base. One group of calls
 * loads and pages posts, and the rest each handle one action on a single post. PostGridActions
 * implements the shared post actions and leaves paging to its subclasses. The companion's
 * handlePostAction finds where a clicked post sits and hands it to the view through
 * postActionListener.
 */
package app.feed.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.feed2.FeedPostItem
import app.model.Referrer
import postviews.PostActionListener
import report.ReportResult
import sharechat.library.cvo.FeedType
import sharechat.library.cvo.ListType
import sharechat.library.cvo.PostEntity
import sharepackage.SharePackage

/** The presenter of a grid of posts ([PostGridView]): paging, and the actions on a post. */
interface PostActionView<T> : mvp.MvpPresenter<T> {
    fun setUp()
    fun fetchInitialData()
    fun fetchPosts(fromStart: Boolean)
    fun hasReachedEnd(): Boolean
    fun refresh()
    fun refreshAfterLogin()
    fun onPostClicked(post: FeedPostItem, isSelfProfile: Boolean)
    fun onListUpdated(context: Context, listId: String, postId: String, listType: ListType, reportStatus: Boolean)
    fun updatePostList(postId: String, referrer: String, listType: ListType, reportedStatus: Boolean)
    fun openListPicker(context: Context, postId: String, refComponent: String, listType: ListType, isAlreadyReported: Boolean)
    fun sendPostToUsers(context: Context?, url: String?, messageType: String, users: List<String>)
    fun onChatShareResult(result: Bundle, model: FeedPostItem, sharePackage: SharePackage)
    fun copyPostLink(source: String, sharePackage: SharePackage, post: PostEntity)
    fun trackEmbedClicked(postId: String)
    fun shareEmbedCode(context: Context, postId: String)
    fun sharePostToApp(activity: Activity, model: FeedPostItem, sharePackage: SharePackage)
    fun reportPost(context: Context, post: FeedPostItem)
    fun trackReport(post: PostEntity, reportResult: ReportResult)
    fun trackDownloadClicked(post: FeedPostItem)
    fun setDownloadPost(post: FeedPostItem)
    fun isGallerySaveEnabled(): Boolean
    fun startDownload()
    fun onAlreadyDownloaded()
    fun onStoragePermissionResult()
    fun toggleBlock(context: Context, userId: String?, isBlocked: Boolean, handle: String?, postId: String)

    /** The view that the clicked post is handed to. */
    fun postActionListener(): PostActionListener?

    companion object {
        /**
         * A click on the post at [position] of [posts] in the feed [feedType]: the post opens at its
         * place in the feed. [mask] marks the arguments left at their defaults.
         */
        fun handlePostAction(presenter: PostActionView<*>, posts: List<FeedPostItem>, post: FeedPostItem, position: Int,
                             feedType: FeedType, source: String?, audioId: String?, referrer: Referrer, mask: Int) {
            // indexOf looks for the post in posts; when it is absent (-1), the reported position
            // is used. With posts [A, B, C], B clicked at 5 gives 1, and D clicked at 5 gives 5.
            val index = posts.indexOf(post).takeIf { it >= 0 } ?: position
            // A view that is not a PostActionListener receives nothing.
            presenter.postActionListener()?.updatePostAt(index, post)
        }
    }
}
