/*
 * Makes sure the view model's pending action refers to the given post id before the sheet acts on
 * it.
 */
package app.postaction

import app.feed2.FeedPostItem
import `in`.calvirio.sharechat.moj.post.actiondialog.PostActionDialogViewModel
import kotlinx.coroutines.CoroutineScope
import sharechat.library.cvo.PostEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Loads the post [postId] that the sheet of [viewModel] acts on, as its pending action's post. */
class LoadPostBlock(
    private val viewModel: PostActionDialogViewModel,
    private val postId: String,
    private val completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Starts run as a suspend lambda on the given continuation without dispatching. The result is
     * COROUTINE_SUSPENDED if run suspends, else its value.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)

    suspend fun run() {
        // An item already holding this post is kept as it is; otherwise it is replaced by a bare
        // PostEntity that carries only the id.
        if (viewModel.pendingActionInfo?.postId != postId) {
            viewModel.pendingActionInfo = FeedPostItem(PostEntity().also { it.postId = postId })
        }
    }
}
