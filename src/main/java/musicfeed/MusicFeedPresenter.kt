package musicfeed

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import app.analytics2.AnalyticsEventsUtil
import app.feed.base.PostGridView
import app.feed2.FeedPostItem
import app.post.repository.VideoFeedRepository
import `in`.calvirio.sharechat.embed.EmbedBottomSheet
import network.NetworkException
import postviews.PostActionListener
import report.ReportResult
import sharechat.library.cvo.ListType
import sharechat.library.cvo.PostEntity
import sharepackage.SharePackage
import javax.inject.Inject

/**
 * Pages in the posts made with one audio track, from the start or after the last page, and
 * carries out what the grid's user does to a post: lists, reports, downloads, shares.
 */
class MusicFeedPresenter @Inject constructor(
    private val repository: VideoFeedRepository,
    private val analytics: AnalyticsEventsUtil,
) : MusicFeedContract {

    private var view: PostGridView? = null
    private var audioId: String? = null
    private var referrer = ""
    private var startOffset: String? = null
    private var nextOffset: String? = null
    private var endReached = false
    private var downloadPost: FeedPostItem? = null

    /** The posts of each list the user keeps. */
    val lists = mutableMapOf<ListType, MutableSet<String>>()
    val downloaded = mutableSetOf<String>()

    override fun takeView(view: PostGridView) {
        this.view = view
    }

    override fun dropView() {
        view = null
    }

    override fun postActionListener(): PostActionListener? = view as? PostActionListener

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

    override fun refreshAfterLogin() = refresh()

    override fun onPostClicked(post: FeedPostItem, isSelfProfile: Boolean) {
        analytics.track("musicFeedPostClicked", mapOf("postId" to post.postId, "audioId" to audioId, "referrer" to referrer))
    }

    override fun updatePostList(postId: String, referrer: String, listType: ListType, reportedStatus: Boolean) {
        val list = lists.getOrPut(listType) { mutableSetOf() }
        if (reportedStatus) list.remove(postId) else list.add(postId)
        view?.showListUpdated(listType.name, postId, listType, reportedStatus)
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
        val context = (view as? androidx.fragment.app.Fragment)?.context ?: return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(post.postId, post.videoUrl ?: post.postId))
        analytics.track("postLinkCopied", mapOf("postId" to post.postId, "source" to source))
    }

    override fun trackEmbedClicked(postId: String) = analytics.track("embedClicked", mapOf("postId" to postId))

    /** Opens the embed sheet of the post, which shows and copies its code. */
    override fun shareEmbedCode(context: Context, postId: String) {
        (view as? androidx.fragment.app.Fragment)?.let { EmbedBottomSheet.Launcher.show(it.childFragmentManager, postId, "musicFeed") }
    }

    override fun sharePostToApp(activity: Activity, model: FeedPostItem, sharePackage: SharePackage) {
        val postId = model.postId ?: return
        view?.launchShareIntent(postId, referrer, { analytics.track("postShared", mapOf("postId" to it)) }, sharePackage, true, "musicFeed")
    }

    override fun reportPost(context: Context, post: FeedPostItem) {
        val postId = post.postId ?: return
        post.post?.let { trackReport(it, ReportResult(postId, null)) }
        view?.removePost(postId)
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

    companion object {
        const val PAGE_SIZE = 12
    }
}
