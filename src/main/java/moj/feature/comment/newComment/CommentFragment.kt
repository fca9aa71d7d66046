/*
 * Builds its own comment repository and presenter from the application's component when the view
 * is created, then follows the presenter's contract. onViewCreated attaches the view and opens the
 * sheet for the post, and onDestroyView detaches it. The adapter reads presenter.comments
 * directly, so every list callback only asks it to redraw. Messages, errors and the nudge all end
 * up as short toasts.
 */
package moj.feature.comment.newComment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.comment.Comment2
import app.comment.model.CommentActionResult
import app.comment.model.CommentNudgeResponse
import app.comment.presenter.CommentContract
import app.comment.presenter.CommentPresenter
import app.comments.replies.CommentAdapter
import app.concurrency.ConcurrencyProviders
import app.post.db.PostDbHelper
import app.post.db.UserDbHelper
import app.prefs.LogoutHandler
import app.repository2.FeedDataSource
import app.repository2.RepositoryParams
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import io.intercom.android.sdk.homescreen.a_2
import repo.CommentRepository

/**
 * The comment sheet of the post POST_ID by AUTHOR_ID: the post's comments as [CommentPresenter] gives them, each with
 * its author's handle; a long press pins a comment, and the user's own comment is deleted with a tap on it. The
 * presenter's messages and the comment nudge show as toasts; its keyboard request focuses the comment box. No post
 * screen of the first commit has a comment button, so it is opened through `FragmentLauncherActivity`. Its report button
 * opens [moj.feature.comment.block.MultiBlockBottomSheet] over the comments shown.
 */
class CommentFragment : BottomSheetDialogFragment(), CommentContract.View {
    /**
     * Public because MultiBlockBottomSheet reads it through the parent fragment. It is set in
     * onCreateView, so reading it earlier throws.
     */
    lateinit var presenter: CommentPresenter
    lateinit var mAdapter: CommentAdapter
    lateinit var input: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Requires the application to be FullApplication and its component to be an AppComponent;
        // otherwise these casts throw.
        val c = (requireActivity().application as FullApplication).componentManager.generatedComponent() as AppComponent
        val auth = c.authManagerProvider.get()
        val store = LogoutHandler(c.globalPrefsProvider.get())
        // The repository and the presenter receive the same auth manager and the same
        // LogoutHandler instance.
        val repository = CommentRepository(RepositoryParams(auth, c.applicationUtilsProvider.get()), c.gsonProvider3.get(),
            c.commentServiceProvider.get(), UserDbHelper(c.appDatabase.get()), PostDbHelper(c.appDatabase.get(), c.dispatcherProvider.get()),
            FeedDataSource(), ConcurrencyProviders(), c.experimentationManagerProvider.get(), store, auth, c.configManagerProvider.get())
        // A new presenter is created each time the view is created, so comment state does not
        // outlive the view.
        presenter = CommentPresenter(repository, c.experimentationManagerProvider.get(), ConcurrencyProviders(),
            c.configManagerProvider.get(), store, auth)
        // The first callback acts only when the comment's author id equals the signed-in user's
        // id; the second one pins without such a check.
        mAdapter = CommentAdapter(presenter.comments,
            { if (it.commentData?.authorId == presenter.loggedInUser?.userId) presenter.deleteComment(it) }, { presenter.pinComment(it) })
        val column = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        column.addView(RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = mAdapter
        })
        input = EditText(inflater.context)
        column.addView(input)
        column.addView(Button(inflater.context).apply {
            setText(`in`.calvirio.sharechat.R.string.moj_report)
            setOnClickListener(a_2(this@CommentFragment, 3))
        })
        return column
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before openSheet, so the presenter's first callbacks find a view.
        presenter.takeView(this)
        // A missing id becomes an empty string rather than null.
        presenter.openSheet(requireArguments().getString("POST_ID").orEmpty(), requireArguments().getString("AUTHOR_ID").orEmpty(), false)
    }

    override fun onDestroyView() {
        // Detached before the view goes away, so later presenter callbacks do not reach the
        // discarded adapter or text box.
        presenter.dropView()
        super.onDestroyView()
    }

    /**
     * The list argument is not used, because the adapter already holds the presenter's list and a
     * redraw shows it.
     */
    override fun showComments(comments: List<Comment2>) = notifyDataChanged()

    override fun notifyDataChanged() = mAdapter.notifyDataSetChanged()

    override fun showNoInternet() = toast(getString(moj.core.ui.R.string.oopserror))

    /**
     * Uses the result's name as the toast text.
     */
    override fun showRetryOption(result: CommentActionResult) = toast(result.name)

    override fun showMessageRes(resId: Int) = toast(getString(resId))

    /**
     * Only focus is requested; this call does not open the soft keyboard itself.
     */
    override fun showKeyboard() {
        input.requestFocus()
    }

    override fun showCommentNudge(nudge: CommentNudgeResponse) = toast(getString(`in`.calvirio.sharechat.R.string.comment_nudge))

    /** Commenter verification is a sign-in step, which is not part of this app. */
    override fun addCommenterVerificationFragment(pageId: String, postAuthorId: String, isSameUser: Boolean, dataSource: String) {
    }

    /**
     * Uses requireContext, so it needs the fragment to be attached.
     */
    private fun toast(text: String) = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()

    companion object
}
