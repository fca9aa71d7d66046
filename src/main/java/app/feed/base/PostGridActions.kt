package app.feed.base

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.analytics2.AnalyticsEventsUtil
import app.feed2.FeedPostItem
import favourites.FavouritesService
import `in`.calvirio.sharechat.embed.EmbedBottomSheet
import postviews.PostActionListener
import report.ReportResult
import sharechat.library.cvo.ListType
import sharechat.library.cvo.PostEntity
import sharepackage.SharePackage

/**
 * What a grid's user does to a post, the same in every grid of posts shown from [source]: the saved
 * lists (kept by [favourites]), shares, reports, downloads and blocks. Paging is the grid's own.
 */
abstract class PostGridActions<V : PostGridView>(
    protected val analytics: AnalyticsEventsUtil,
    protected val favourites: FavouritesService,
    private val source: String,
) : PostActionView<V> {

    protected var view: V? = null
    private var downloadPost: FeedPostItem? = null
    val downloaded = mutableSetOf<String>()

    override fun takeView(view: V) {
        this.view = view
    }

    override fun dropView() {
        view = null
    }

    override fun postActionListener(): PostActionListener? = view as? PostActionListener

    override fun refreshAfterLogin() = refresh()

    /** Saves the post to (or, [reportedStatus], takes it off) the user's list of [listType]. */
    override fun updatePostList(postId: String, referrer: String, listType: ListType, reportedStatus: Boolean) {
        val listId = listType.value!!
        if (reportedStatus) favourites.remove(listId, postId) else favourites.add(listId, postId)
        view?.showListUpdated(listId, postId, listType, reportedStatus)
    }

    override fun onListUpdated(context: Context, listId: String, postId: String, listType: ListType, reportStatus: Boolean) {
        analytics.track("postListUpdated", mapOf("postId" to postId, "list" to listId, "removed" to reportStatus))
    }

    override fun openListPicker(context: Context, postId: String, refComponent: String, listType: ListType, isAlreadyReported: Boolean) =
        updatePostList(postId, refComponent, listType, isAlreadyReported)

    override fun sendPostToUsers(context: Context?, url: String?, messageType: String, users: List<String>) {
        analytics.track("postSentToUsers", mapOf("url" to url, "type" to messageType, "users" to users.size))
    }

    override fun onChatShareResult(result: Bundle, model: FeedPostItem, sharePackage: SharePackage) {
        val users = result.getStringArrayList("users").orEmpty()
        sendPostToUsers(null, model.contentUrl, "POST", users)
    }

    override fun copyPostLink(source: String, sharePackage: SharePackage, post: PostEntity) {
        val context = (view as? Fragment)?.context ?: return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(post.postId, post.videoUrl ?: post.postId))
        analytics.track("postLinkCopied", mapOf("postId" to post.postId, "source" to source))
    }

    override fun trackEmbedClicked(postId: String) = analytics.track("embedClicked", mapOf("postId" to postId))

    /** Opens the embed sheet of the post, which shows and copies its code. */
    override fun shareEmbedCode(context: Context, postId: String) {
        (view as? Fragment)?.let { EmbedBottomSheet.Launcher.show(it.childFragmentManager, postId, source) }
    }

    override fun sharePostToApp(activity: Activity, model: FeedPostItem, sharePackage: SharePackage) {
        val postId = model.postId ?: return
        view?.launchShareIntent(postId, source, { analytics.track("postShared", mapOf("postId" to it)) }, sharePackage, true, source)
    }

    override fun reportPost(context: Context, post: FeedPostItem) {
        view?.showReportSheet(post)
    }

    override fun trackReport(post: PostEntity, reportResult: ReportResult) =
        analytics.track("postReported", mapOf("postId" to post.postId, "reason" to reportResult.reason))

    override fun trackDownloadClicked(post: FeedPostItem) = analytics.track("downloadClicked", mapOf("postId" to post.postId))

    override fun setDownloadPost(post: FeedPostItem) {
        downloadPost = post
    }

    override fun isGallerySaveEnabled(): Boolean = true

    override fun startDownload() {
        val postId = downloadPost?.postId ?: return
        view?.showDownloadingToast()
        downloaded.add(postId)
    }

    override fun onAlreadyDownloaded() {
        view?.showDownloadingToast()
    }

    override fun onStoragePermissionResult() = startDownload()

    override fun toggleBlock(context: Context, userId: String?, isBlocked: Boolean, handle: String?, postId: String) {
        analytics.track(if (isBlocked) "userUnblocked" else "userBlocked", mapOf("userId" to userId, "postId" to postId))
        if (!isBlocked) view?.removePost(postId)
    }
}
