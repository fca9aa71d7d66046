/*
 * Drives a post's comment sheet. It keeps a nullable view, the post being shown and the loaded
 * comments, and it runs work in viewScope on the main dispatcher. takeView and dropView bound the
 * view's lifetime. openSheet records the post, prepares the adapter and then loads the first page.
 * Pinning, the coachmark and bulk actions are handed to job classes that receive this presenter.
 * Deletion updates the list only after the backend confirms it.
 */
package app.comment.presenter

import app.comment.Comment2
import app.comment.model.CommentActionResult
import app.comment.model.CommentNudgeResponse
import app.comment.model.LeaderboardMeta
import app.concurrency.ConcurrencyProviders
import app.config3.ConfigManager
import app.experiments.ExperimentRegistry
import app.prefs.LogoutHandler
import experimentation.ExperimentationManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moj.core.auth.AuthManager
import moj.core.auth.model.LoggedInUser
import mvp.MvpPresenter
import repo.CommentNudgeCheck
import repo.CommentRepository
import repo.CommentRepositoryFetchCoroutine
import repo.FetchRepliesCoroutine
import repo.model.CommentActionRequest

/** The comment sheet's view. */
interface CommentContract {
    interface View {
        fun showComments(comments: List<Comment2>)
        fun notifyDataChanged()
        fun showNoInternet()
        fun showRetryOption(result: CommentActionResult)
        fun showMessageRes(resId: Int)
        fun showKeyboard()
        fun showCommentNudge(nudge: CommentNudgeResponse)
        fun addCommenterVerificationFragment(pageId: String, postAuthorId: String, isSameUser: Boolean, dataSource: String)
    }
}

/** What the sheet's adapter starts with. */
data class AdapterInitializationContainer(
    val loggedInUser: LoggedInUser?,
    val showLiveRingStatus: Boolean,
    val showTagImage: Boolean,
    val replyTarget: LeaderboardMeta?,
    val blocked: Boolean,
)

/**
 * The comment sheet of a post: the signed-in user, the post's comments and the actions taken on
 * them (pin, delete, act on several at once). Its jobs run in [viewScope] while a view is held.
 */
class CommentPresenter @Inject constructor(
    val commentRepository: CommentRepository,
    val experimentationManager: ExperimentationManager,
    val schedulerProvider: ConcurrencyProviders,
    val configManager: ConfigManager,
    val store: LogoutHandler,
    private val authManager: AuthManager,
) : MvpPresenter<CommentContract.View> {
    var view: CommentContract.View? = null
    /**
     * The SupervisorJob keeps one failed job from cancelling its siblings or the scope itself.
     */
    val viewScope = CoroutineScope(SupervisorJob() + schedulerProvider.main())

    /**
     * These fields are filled by openSheet and read by the jobs launched from it.
     */
    var postId = ""
    var postAuthorId = ""
    var isFromDeepLink = false
    var blocked = false
    var experimentGroup: String? = null
    var replyTarget: LeaderboardMeta? = null
    var loggedInUser: LoggedInUser? = null
    var topSupporters: List<String> = emptyList()
    val comments = mutableListOf<Comment2>()
    val viewedReplies = mutableSetOf<String>()

    override fun takeView(view: CommentContract.View) {
        this.view = view
    }

    override fun dropView() {
        view = null
        // Only the children are cancelled, so the scope stays active and a later takeView can
        // launch work again.
        viewScope.coroutineContext.cancelChildren()
    }

    /** Opens the sheet on a post: sets up what the adapter needs, then shows the first page of comments. */
    fun openSheet(postId: String, postAuthorId: String, fromDeepLink: Boolean): Job {
        this.postId = postId
        this.postAuthorId = postAuthorId
        isFromDeepLink = fromDeepLink
        return viewScope.launch {
            // The adapter setup finishes before the fetch starts, because both run in order inside
            // this coroutine.
            InitiateAdapterJob(this@CommentPresenter).run()
            val page = runCatching {
                FetchRepliesCoroutine(commentRepository, postId, "post", "top", "", "", "comment_sheet", false).fetchReplies()
            }.getOrElse {
                view?.showNoInternet()
                return@launch
            }
            comments.clear()
            // The list is replaced, not appended to. Comments removed earlier, keyed by id, are
            // dropped; for example, a page of a, b and c with b removed shows a and c.
            comments.addAll(page.filter { it.commentId !in commentRepository.commentUseCase.removedComments.keys })
            view?.showComments(comments)
        }
    }

    suspend fun getLoggedInUser(): LoggedInUser? = authManager.getUserOrNull()

    /** Whether commenters who are live get a ring round their picture. */
    suspend fun fetchLiveRingStatusIfNeeded(useBackground: Boolean): Boolean = onIo(useBackground) {
        // Only the exact variant "variant-1" turns the ring on; any other value or an absent
        // experiment gives false.
        experimentationManager.getExperiment(ExperimentRegistry.commentLiveRing, false) == "variant-1"
    }

    /** Whether comments show their tag's image. */
    suspend fun fetchShowTagImageIfNeeded(useBackground: Boolean): Boolean = onIo(useBackground) {
        experimentationManager.getExperiment(ExperimentRegistry.commentShowTagImage, false) == "variant-1"
    }

    /**
     * When useBackground is true the block runs on the IO dispatcher; otherwise it runs on the
     * caller's dispatcher.
     */
    private suspend fun <T> onIo(useBackground: Boolean, block: suspend () -> T): T =
        if (useBackground) withContext(schedulerProvider.io()) { block() } else block()

    /**
     * Any failure yields null.
     */
    suspend fun fetchLeaderboardData(): LeaderboardMeta? = runCatching { commentRepository.fetchLeaderboard(postId) }.getOrNull()

    suspend fun fetchTopSupportersFromEndPoint(authorId: String, postId: String) {
        // A failure replaces the supporters with an empty list, rather than keeping the previous
        // ones.
        topSupporters = runCatching { commentRepository.fetchTopSupporters(authorId, postId) }.getOrElse { emptyList() }
    }

    /** Shows the nudge to comment when the backend gives one (a sheet opened from a deep link asks for none). */
    suspend fun handleCommentNudgeCheckQueryCompatible(isFromDeeplink: Boolean) {
        // Without a signed-in user no nudge is asked for.
        val userId = loggedInUser?.userId ?: return
        val nudge = CommentNudgeCheck(commentRepository, isFromDeeplink, postId, "post", userId).checkForCommentNudge() ?: return
        // The view is touched only on the main dispatcher, even when this is called from
        // background work.
        withContext(schedulerProvider.main()) { view?.showCommentNudge(nudge) }
    }

    fun pinComment(comment: Comment2): Job = viewScope.launch { PinCommentJob(this@CommentPresenter, comment).run() }

    fun onPinCoachmarkDismissed(): Job = viewScope.launch { PinCoachmarkDismissedJob(this@CommentPresenter).run() }

    fun performMultiCommentAction(request: CommentActionRequest): Job =
        viewScope.launch { PerformMultiCommentActionJob(request, this@CommentPresenter).run() }

    /** Deletes the user's own comment; the sheet drops it once the backend has. */
    fun deleteComment(comment: Comment2): Job = viewScope.launch {
        // The timestamp is in whole seconds as an Int; for example, 1,700,000,000,123 ms becomes
        // 1,700,000,000.
        val deleted = CommentRepositoryFetchCoroutine(
            commentRepository, comment.commentId, comment.postId, "comment", (System.currentTimeMillis() / 1000).toInt()
        ).deleteComment()
        if (deleted) {
            // Every entry with that id is removed, so duplicates go too.
            comments.removeAll { it.commentId == comment.commentId }
            view?.notifyDataChanged()
        } else {
            view?.showMessageRes(moj.core.ui.R.string.oopserror)
        }
    }

    fun showKeyboard() {
        view?.showKeyboard()
    }
}
