/*
 * Runs the post action sheet's coroutine jobs, each built on SheetJob, which lets the sheet start
 * a suspend run as a (scope, continuation) function. FetchOptionsSuspend and NotInterestedClicked
 * write the view model's actionState. ActionsStateCollector renders whatever lands there: options
 * go into the adapter, reasons into their own list. ListStateCollector reflects optionState into
 * the switches. The reasons list needs pendingActionInfo, which FetchOptionsSuspend fills through
 * LoadPostBlock, so the options must be fetched before not-interested is picked.
 */
package app.postaction

import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.PostMenuOption
import app.model.ReasonsListItem
import app.notinterested.NotInterestedAction
import comment.CommentView
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.moj.post.actiondialog.PostActionDialogViewModel
import `in`.calvirio.sharechat.moj.post.actiondialog.PostActionsDialogFragment
import kotlinx.coroutines.CoroutineScope
import options.ToggleOptionState
import profile.actions.ActionItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The fragment component's injector of the post action sheet. */
interface PostActionsDialogInjector {
    fun inject(fragment: PostActionsDialogFragment)
}

/** A suspend block as the sheet launches it: a (scope, continuation) function running [run]. */
abstract class SheetJob : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Starts run on the caller's continuation without a dispatch, the same way
     * LoadPostBlock.invoke does.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)

    abstract suspend fun run()
}

/**
 * Loads the post [postId] and offers its options: the switches of its settings (all allowed, the
 * video public), then not-interested, the lists and report.
 */
class FetchOptionsSuspend(
    private val viewModel: PostActionDialogViewModel,
    private val postId: String,
    private val completion: Continuation<*>?,
) : SheetJob() {
    override suspend fun run() {
        // Called directly rather than launched, so pendingActionInfo is already set when it is
        // read on the next line.
        LoadPostBlock(viewModel, postId, null).run()
        val post = viewModel.pendingActionInfo ?: return
        val toggles = listOf(PostMenuOption.DOWNLOAD_TOGGLE, PostMenuOption.DUET_TOGGLE, PostMenuOption.COMMENT_TOGGLE,
            PostMenuOption.PRIVATE_VIDEO_TOGGLE)
        // Only the private-video switch starts off. The four switches (on, on, on, off) plus four
        // plain items give eight actions, in this order.
        val actions = toggles.map { ActionItem(it, post, it != PostMenuOption.PRIVATE_VIDEO_TOGGLE) } +
            listOf(PostMenuOption.NOT_INTERESTED, PostMenuOption.SAVE_TO_FAVOURITE, PostMenuOption.SAVE_TO_PLAYLIST, PostMenuOption.REPORT)
                .map { ActionItem(it, post) }
        // ActionsStateCollector reacts to this value by submitting the action list to the adapter.
        viewModel.actionState.value = CommentView.Options(actions)
    }
}

/** The user is not interested in the post [postId]: the sheet asks why. */
class NotInterestedClicked(
    private val viewModel: PostActionDialogViewModel,
    private val postId: String,
    private val completion: Continuation<*>?,
) : SheetJob() {
    override suspend fun run() {
        viewModel.logEvent(postId, "not_interested")
        viewModel.actionState.value = CommentView.AskReasons
    }
}

/** Shows the sheet's options, then, once asked, the not-interested reasons in their own list. */
class ActionsStateCollector(
    private val fragment: PostActionsDialogFragment,
    private val completion: Continuation<*>?,
) : SheetJob() {
    override suspend fun run() {
        val viewModel = fragment.viewModel
        viewModel.actionState.collect { state ->
            when (state) {
                is CommentView.Options -> fragment.adapter?.submit(state.actions)
                // Each reason's id is its index in the string array as text, so the first reason
                // has id "0".
                CommentView.AskReasons -> showReasons(fragment.resources.getStringArray(R.array.not_interested_reasons)
                    .mapIndexed { i, text -> ReasonsListItem(i.toString(), text) })
                else -> Unit
            }
        }
    }

    /**
     * Does nothing if no post is pending or the layout has no notInterestedOptions list. Otherwise
     * it swaps the options for the reasons and sends the picked reason, with the post, to
     * onActionSelected.
     */
    private fun showReasons(reasons: List<ReasonsListItem>) {
        val post = fragment.viewModel.pendingActionInfo ?: return
        val list = fragment.binding.root.findViewById<RecyclerView>(R.id.notInterestedOptions) ?: return
        fragment.binding.profileActions.visibility = android.view.View.GONE
        list.visibility = android.view.View.VISIBLE
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = moj.notinterested.ReasonsAdapter(reasons) { fragment.onActionSelected(NotInterestedAction(it, post)) }
    }
}

/** Sets each switch to where its setting now stands; a failed change is told to the user. */
class ListStateCollector(
    private val fragment: PostActionsDialogFragment,
    private val completion: Continuation<*>?,
) : SheetJob() {
    override suspend fun run() {
        fragment.viewModel.optionState.collect { state ->
            when (state) {
                is ToggleOptionState.Updated -> fragment.adapter?.notifyToggleChanged(state.type, state.enabled)
                // When the fragment is detached its context is null, and the failure shows no
                // toast.
                ToggleOptionState.Failed -> fragment.context?.let {
                    Toast.makeText(it, R.string.post_action_failed, Toast.LENGTH_SHORT).show()
                }
                else -> Unit
            }
        }
    }
}
