/*
 * Lists not-interested reasons in a sheet and reports the picked one. SetupViewModelCollector runs
 * as a suspending lambda on a CoroutineScope. It collects the sheet's view model state and,
 * whenever a pending post exists, fills the sheet's list with the reasons from resources.
 * ReasonsAdapter draws each reason as a padded TextView, and a tap builds a NotInterestedAction
 * for that post and passes it to the sheet.
 */
package moj.notinterested

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.ReasonsListItem
import app.notinterested.NotInterestedAction
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.moj.notinterested.NotInterestedReasonBottomSheet
import `in`.calvirio.sharechat.moj.post.actiondialog.PostActionDialogViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Told which not-interested reason the user picked. */
interface NotInterestedActionListener {
    fun onActionSelected(notInterestedAction: NotInterestedAction)
}

/** The fragment component's injector of the not-interested sheet. */
interface NotInterestedSheetListener {
    fun onSheetEvent(sheet: NotInterestedReasonBottomSheet)
}

/**
 * While the sheet is started: once its view model holds the post, lists the reasons; a tap on one
 * is the sheet's selected action for that post.
 */
class SetupViewModelCollector(
    private val sheet: NotInterestedReasonBottomSheet,
    private val completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Starts run directly in the caller's continuation and returns either its result or
     * COROUTINE_SUSPENDED, so this object can stand in for a suspending lambda.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)

    suspend fun run() {
        // Reads the view model through the sheet's delegate; the cast throws ClassCastException
        // unless it is a PostActionDialogViewModel.
        val viewModel = sheet.`viewModel$delegate`.value as PostActionDialogViewModel
        // Each actionState emission rebuilds the list. Emissions with no pending post, or with the
        // binding gone, are skipped and collection goes on.
        viewModel.actionState.collect {
            val post = viewModel.pendingActionInfo ?: return@collect
            val reasons = sheet.resources.getStringArray(R.array.not_interested_reasons)
                .mapIndexed { i, text -> ReasonsListItem(i.toString(), text) }
            val list = sheet.binding?.recyclerView ?: return@collect
            list.layoutManager = LinearLayoutManager(list.context)
            // A fresh layout manager and adapter on every emission; a tap pairs the reason with
            // the post read in that emission.
            list.adapter = ReasonsAdapter(reasons) { sheet.onActionSelected(NotInterestedAction(it, post)) }
        }
    }
}

/** The not-interested reasons as rows of text; a tap on one is [onPick] of that reason. */
class ReasonsAdapter(
    private val reasons: List<ReasonsListItem>,
    private val onPick: (ReasonsListItem) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = reasons.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) }) {}
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = reasons[position].text
        // The click reports the reason at the position given when the row was bound.
        holder.itemView.setOnClickListener { onPick(reasons[position]) }
    }
}
