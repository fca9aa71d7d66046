/*
 * Implements the post actions shared by every grid of posts, and leaves paging and refresh to
 * subclasses. takeView attaches the view. dropView detaches it and cancels every coroutine started
 * in scope, so a result that arrives later finds view null and shows nothing. Failures from
 * messaging, blocking and downloads go to view.showError. A download follows setDownloadPost, then
 * isGallerySaveEnabled, then startDownload or onStoragePermissionResult, and uses
 * VideoCacheUtil.copy to write the video to downloadFile.
 */
package app.feed.base

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.analytics2.AnalyticsEventsUtil
import app.duplicatepost.VideoCacheUtil
import app.feed2.FeedPostItem
import app.findfriends2.FindFriendsService
import app.repository2.ChatRepositoryApi
import favourites.FavouritesService
import android.media.MediaScannerConnection
import android.os.Environment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import `in`.calvirio.sharechat.embed.EmbedBottomSheet
import postviews.PostActionListener
import report.ReportResult
import sharechat.library.cvo.ListType
import sharechat.library.cvo.PostEntity
import sharechat.library.cvo.PostLocalEntity
import sharepackage.SharePackage

/**
 * What a grid's user does to a post, the same in every grid of posts shown from [source]: the saved
 * lists (kept by [favourites]), shares, reports, downloads, blocks (the chat backend's [blocks]) and
 * posts sent to users ([messages]). Paging is the grid's own.
 */
abstract class PostGridActions<V : PostGridView>(
    protected val analytics: AnalyticsEventsUtil,
    protected val favourites: FavouritesService,
    private val source: String,
    private val blocks: ChatRepositoryApi? = null,
    private val messages: FindFriendsService? = null,
) : PostActionView<V> {

    protected var view: V? = null
    /**
     * MainScope runs on the main thread under a SupervisorJob, so view calls inside launches need
     * no thread switch, and one failed job does not cancel the others.
     */
    private val scope = MainScope()
    private var downloadPost: FeedPostItem? = null
    /**
     * Ids of posts saved during this presenter's life, kept in memory. isGallerySaveEnabled reads
     * them.
     */
    val downloaded = mutableSetOf<String>()

    override fun takeView(view: V) {
        this.view = view
    }

    override fun dropView() {
        view = null
        // cancelChildren leaves the scope itself usable, so a later takeView can launch again.
        scope.coroutineContext.cancelChildren()
    }

    /**
     * Views that don't implement PostActionListener give null here, and handlePostAction then does
     * nothing.
     */
    override fun postActionListener(): PostActionListener? = view as? PostActionListener

    override fun refreshAfterLogin() = refresh()

    /** Saves the post to (or, [reportedStatus], takes it off) the user's list of [listType]. */
    override fun updatePostList(postId: String, referrer: String, listType: ListType, reportedStatus: Boolean) {
        // A ListType without a value throws here. The view is told either way, with the same flag.
        val listId = listType.value!!
        if (reportedStatus) favourites.remove(listId, postId) else favourites.add(listId, postId)
        view?.showListUpdated(listId, postId, listType, reportedStatus)
    }

    override fun onListUpdated(context: Context, listId: String, postId: String, listType: ListType, reportStatus: Boolean) {
        analytics.track("postListUpdated", mapOf("postId" to postId, "list" to listId, "removed" to reportStatus))
    }

    /**
     * No picker is shown: this goes straight to updatePostList with refComponent as the referrer,
     * so isAlreadyReported true takes the post off the list.
     */
    override fun openListPicker(context: Context, postId: String, refComponent: String, listType: ListType, isAlreadyReported: Boolean) =
        updatePostList(postId, refComponent, listType, isAlreadyReported)

    /** Sends the post's [url] to [users] as a direct message. */
    override fun sendPostToUsers(context: Context?, url: String?, messageType: String, users: List<String>) {
        // With a null url, nothing is sent or tracked.
        val content = url ?: return
        scope.launch {
            runCatching { messages?.sendMessage(users, messageType, content) }
                .onSuccess { analytics.track("postSentToUsers", mapOf("url" to url, "type" to messageType, "users" to users.size)) }
                .onFailure { view?.showError(it) }
        }
    }

    override fun onChatShareResult(result: Bundle, model: FeedPostItem, sharePackage: SharePackage) {
        // A result without a users list gives an empty list, which is still passed on.
        val users = result.getStringArrayList("users").orEmpty()
        sendPostToUsers(null, model.contentUrl, "POST", users)
    }

    override fun copyPostLink(source: String, sharePackage: SharePackage, post: PostEntity) {
        // Works only while the view is a Fragment attached to a context; otherwise nothing is
        // copied or tracked.
        val context = (view as? Fragment)?.context ?: return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is labelled with the post id and holds the video URL, or the post id when there
        // is no video URL.
        clipboard.setPrimaryClip(ClipData.newPlainText(post.postId, post.videoUrl ?: post.postId))
        analytics.track("postLinkCopied", mapOf("postId" to post.postId, "source" to source))
    }

    override fun trackEmbedClicked(postId: String) = analytics.track("embedClicked", mapOf("postId" to postId))

    /** Opens the embed sheet of the post, which shows and copies its code. */
    override fun shareEmbedCode(context: Context, postId: String) {
        (view as? Fragment)?.let { EmbedBottomSheet.Launcher.show(it.childFragmentManager, postId, source) }
    }

    override fun sharePostToApp(activity: Activity, model: FeedPostItem, sharePackage: SharePackage) {
        // A post without an id is not shared.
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
        // Later download calls act on the last post set here. isGallerySaveEnabled is false when
        // no post is set, the post has no contentUrl, or its id is already in downloaded.
        downloadPost = post
    }

    /** Whether the post to download has a video that this grid has not saved yet. */
    override fun isGallerySaveEnabled(): Boolean = downloadPost?.let { it.contentUrl != null && it.postId !in downloaded } == true

    /** Saves the post's video to the app's movies folder and has the media scanner index it for the gallery. */
    override fun startDownload() {
        // A missing post, id, URL or context returns before the toast, so nothing is shown.
        val post = downloadPost ?: return
        val postId = post.postId ?: return
        val url = post.contentUrl ?: return
        val context = (view as? Fragment)?.context?.applicationContext ?: return
        view?.showDownloadingToast()
        scope.launch {
            // The copy runs on the IO dispatcher. It goes through a .part file, so a failed
            // download leaves nothing at the target path, and the copied File becomes it below.
            runCatching { withContext(Dispatchers.IO) { VideoCacheUtil.copy(context, url, downloadFile(context, postId)) } }
                .onSuccess {
                    // Recording the id turns isGallerySaveEnabled false for this post. The post's
                    // local entity, created if absent, is marked as saved to the app gallery.
                    downloaded.add(postId)
                    post.localEntity = (post.localEntity ?: PostLocalEntity()).apply { savedToAppGallery = true }
                    // With null mime types, the media scanner infers the type from the .mp4
                    // extension.
                    MediaScannerConnection.scanFile(context, arrayOf(it.path), null, null)
                }
                .onFailure { view?.showError(it) }
        }
    }

    override fun onAlreadyDownloaded() {
        // Shows the same toast as a new download, but copies nothing.
        view?.showDownloadingToast()
    }

    /**
     * Retries the download whenever called, since the permission's outcome is not passed in.
     */
    override fun onStoragePermissionResult() = startDownload()

    /** Blocks the post's author (their post leaves the grid), or unblocks them, through the chat backend's block list. */
    override fun toggleBlock(context: Context, userId: String?, isBlocked: Boolean, handle: String?, postId: String) {
        val id = userId ?: return
        scope.launch {
            // isBlocked is the current state, so true unblocks and false blocks.
            runCatching { if (isBlocked) blocks?.unblockUser(id) else blocks?.blockUser(id) }
                .onSuccess {
                    analytics.track(if (isBlocked) "userUnblocked" else "userBlocked", mapOf("userId" to userId, "postId" to postId))
                    // Only blocking takes the post out of the grid; unblocking leaves it as is.
                    if (!isBlocked) view?.removePost(postId)
                }
                .onFailure { view?.showError(it) }
        }
    }

    /**
     * downloadFile sits in the companion so no presenter is needed to call it. The name is the
     * post id plus .mp4, so one post always maps to one file; post "p1" gives p1.mp4 in the app's
     * Movies folder.
     */
    companion object {
        /** Where a downloaded post's video is saved: the app's movies folder (its files folder without external storage). */
        fun downloadFile(context: Context, postId: String) =
            java.io.File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: context.filesDir, "$postId.mp4")
    }
}
