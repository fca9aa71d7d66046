/*
 * Serves comment actions and comment-related preference flags. Pinning, unpinning, bulk actions,
 * the leaderboard and top supporters all go to the comment service. The video-reply tooltip and
 * the creator pin flag are read from and written to a preference store on the IO dispatcher, and
 * read failures become false. The tooltip check calls the counter first, so each check also
 * advances the stored count. Delete, block and report all go through one private helper that
 * checks connectivity, sends only the comment ids, and maps the outcome to a CommentActionResult.
 */
package repo

import app.comment.model.CommentActionResult
import app.comment.model.CommentBulkRequest
import app.comment.model.LeaderboardMeta
import app.comment.model.PinCommentRequest
import app.network3.ApiResult
import app.comment.Comment2
import app.comment.network.CommentService
import app.concurrency.ConcurrencyProviders
import app.config3.ConfigManager
import app.experiments.ExperimentRegistry
import app.post.db.PostDbHelper
import app.post.db.UserDbHelper
import app.prefs.LogoutHandler
import app.repository2.BaseRepository
import app.repository2.FeedDataSource
import app.repository2.RepositoryParams
import app.util2.Resource2
import com.google.gson.Gson
import experimentation.ExperimentationManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import moj.core.auth.AuthManager

@Singleton
class CommentRepository @Inject constructor(
    baseRepoParams: RepositoryParams,
    val gson: Gson,
    val commentService: CommentService,
    val userDbHelper: UserDbHelper,
    mPostDbHelper: PostDbHelper,
    val commentUseCase: FeedDataSource,
    private val schedulerProvider: ConcurrencyProviders,
    private val experimentationManager: ExperimentationManager,
    private val store: LogoutHandler,
    val authManager: AuthManager,
    val configManager: ConfigManager
) : BaseRepository(baseRepoParams) {

    /** The settings store the comment helpers read and write. */
    val dataStore: LogoutHandler get() = store

    companion object {
        /**
         * Held in the companion, so every instance shares one flow. It has no replay or buffer, so
         * an emit with no collectors is dropped.
         */
        val eventFlow = MutableSharedFlow<Unit>()
    }

    /** For variant-1 the display name replaces the handle; otherwise the handle gets an "@" prefix. */
    private suspend fun ensureAtPrefix(comment: Comment2?) {
        // A null comment is left untouched.
        if (comment == null) return
        // Only the exact string "variant-1" takes the display-name path. Any other variant, or a
        // null variant, falls through to the run below. Under variant-1 with a null displayName,
        // handle "abc" still becomes "@abc".
        experimentationManager.getVariant(
            ExperimentRegistry.displayNameCommentSheet1,
            false
        ).takeIf {
            it == "variant-1"
        }?.let {
            comment.displayName?.let {
                comment.authorHandle = it
            } ?: run {
                comment.authorHandle = "@${comment.authorHandle}"
            }
        } ?: kotlin.run {
            comment.authorHandle = "@${comment.authorHandle}"
        }
    }

    /**
     * A null or different variant gives false.
     */
    private suspend fun isVariantTwoEnabled(): Boolean {
        return "variant-2" == experimentationManager.getVariant(
            ExperimentRegistry.virtualGiftingAutoPinnedComments,
            false
        )
    }

    // region video-reply tooltip

    suspend fun commentVideoReplyTooltipActive(): Boolean {
        // The counter is read and incremented before the enabled flag is looked at. It therefore
        // advances even when the tooltip has been disabled.
        if (!commentVideoReplyTooltipCount()) {
            return false
        }
        return try {
            withContext(schedulerProvider.io()) {
                store.getDataStore().readValue(
                    "common_sharechat_prefv2",
                    "VIDEO_REPLY_TOOLTIP_ENABLED",
                    true
                ) ?: true
            }
        } catch (exp: Exception) {
            // A failed read hides the tooltip instead of propagating the error.
            return false
        }
    }

    /** Reads and increments the shown-count; the tooltip is eligible on the 1st and 10th time. */
    suspend fun commentVideoReplyTooltipCount(): Boolean {
        // The missing-key default is 1, so the first ever call reads 1, stores 2 and returns true.
        // The tenth call reads 10, stores 11 and returns true. Every other call returns false.
        var count = 0
        try {
            withContext(schedulerProvider.io()) {
                count = store.getDataStore().readValue(
                    "common_sharechat_prefv2",
                    "VIDEO_REPLY_TOOLTIP_COUNT", 1
                ) ?: 1
                store.getDataStore().storeValue(
                    "common_sharechat_prefv2",
                    "VIDEO_REPLY_TOOLTIP_COUNT",
                    count + 1
                )
            }

            // If storeValue throws after the read, the catch returns false, even on an eligible
            // count.
            return (count == 1 || count == 10)
        } catch (exp: Exception) {
            return false
        }
    }

    /**
     * Persists the disabled state; write errors are swallowed, so the tooltip may keep showing.
     */
    suspend fun commentVideoReplyTooltipDisable() {
        try {
            withContext(schedulerProvider.io()) {
                store.getDataStore().storeValue(
                    "common_sharechat_prefv2",
                    "VIDEO_REPLY_TOOLTIP_ENABLED",
                    false
                )
            }
        } catch (exp: Exception) {
            // do nothing
        }
    }
    // endregion

    suspend fun pinComment(postId: String?, commentId: String?, commentAuthorName: String?): Resource2<Unit> {
        val request = PinCommentRequest(postId, commentId, commentAuthorName)
        try {
            // The service's return value is ignored, so any call that does not throw yields
            // Success.
            commentService.pinComment(request)
        } catch (e: Exception) {
            return Resource2.Error(e)
        }
        return Resource2.Success(Unit)

    }

    /**
     * A missing key and a failed read both mean the creator may not pin.
     */
    suspend fun pinnedCommentCreatorActive():Boolean{
        return try {
            withContext(schedulerProvider.io()) {
                store.getDataStore().readValue(
                    "common_sharechat_prefv2",
                    "ALLOW_PIN_COMMENT",
                    false
                ) ?: false
            }
        } catch (exp: Exception) {
            false
        }
    }

    suspend fun unpinComment( postId: String?,commentId: String?): Resource2<Unit> {
        try {
            // Uses the same pattern as pinComment: only a thrown exception produces Error.
            commentService.unpinComment(postId,commentId)
        } catch (e: Exception) {
            return Resource2.Error(e)
        }
        return Resource2.Success(Unit)
    }
    /**
     * The three bulk actions differ only in the action string, the reason and the success value.
     * Only report passes a non-null reason.
     */
    suspend fun performMultiDeletion(postId: String, commentList: List<Comment2>): CommentActionResult =
        performAction(postId, commentList, "delete", null, CommentActionResult.DELETE_SUCCESS)

    suspend fun performMultiBlock(postId: String, commentList: List<Comment2>): CommentActionResult =
        performAction(postId, commentList, "block", null, CommentActionResult.BLOCK_SUCCESS)

    suspend fun performMultiReport(postId: String, commentListToReport: List<Comment2>, reason: String?): CommentActionResult =
        performAction(postId, commentListToReport, "report", reason, CommentActionResult.REPORT_SUCCESS)

    /** FAILED when the request can't be made (no network), REFUSED when the backend turns it down. */
    private suspend fun performAction(
        postId: String, comments: List<Comment2>, action: String, reason: String?, success: CommentActionResult,
    ): CommentActionResult {
        // With no connection the service is never called.
        if (!isNetworkConnected()) return CommentActionResult.FAILED
        val request = getBaseRequest(CommentBulkRequest(postId, comments.map { it.commentId }, action, reason))
        return try {
            // A response that is not ApiResult.Success maps to REFUSED, while a thrown exception
            // maps to FAILED.
            if (commentService.performAction(request) is ApiResult.Success) success else CommentActionResult.REFUSED
        } catch (e: Exception) {
            CommentActionResult.FAILED
        }
    }

    /**
     * Unlike the pin calls, exceptions from the service propagate to the caller here.
     */
    suspend fun fetchLeaderboard(postId: String): LeaderboardMeta = commentService.fetchLeaderboard(postId)

    suspend fun fetchTopSupporters(authorId: String, postId: String): List<String> =
        commentService.fetchTopSupporters(authorId, postId)
}
