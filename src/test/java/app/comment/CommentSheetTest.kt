/*
 * Builds the comment repository and presenter by hand over in-memory comment and video feed
 * services, a test database and a signed-in user "u9". The presenter is driven with a view that
 * records every callback as a string. Presenter actions return a Job, and await() runs the main
 * looper until that job and every other coroutine in the presenter's viewScope finish, so effects
 * started in parallel are in place before the checks. One test instead opens the real sheet
 * through the fragment launcher, with the services from the app's component.
 */
package app.comment

import android.net.ConnectivityManager
import android.os.Looper
import app.comment.model.CommentActionResult
import app.comment.model.CommentNudgeResponse
import app.comment.presenter.CommentContract
import app.comment.presenter.CommentPresenter
import app.concurrency.ConcurrencyProviders
import app.config3.ConfigManager
import app.post.db.PostDbHelper
import app.post.db.UserDbHelper
import app.prefs.LogoutHandler
import app.repository2.DisconnectedException
import app.repository2.FeedDataSource
import app.repository2.RepositoryParams
import app.util2.ApplicationUtils
import backend.InMemoryCommentService
import com.google.gson.Gson
import datastore.AppDataStore
import dispatchers.DispatcherProvider
import experimentation.ExperimentationManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import moj.core.auth.AuthManager
import moj.core.auth.model.LoggedInUser
import network.InMemoryVideoFeedService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repo.CommentNudgeCheck
import repo.CommentRepository
import repo.FetchRepliesCoroutine
import repo.model.BlockAction
import repo.model.CommentActionRequest
import sharechat.library.storage.DatabaseFactory

/** The comment sheet's presenter and repository over the in-memory comment backend. */
@RunWith(RobolectricTestRunner::class)
class CommentSheetTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The seeded service holds post p1 with comments c1 and c2, which every test relies on.
     */
    private val service = InMemoryCommentService.seeded(InMemoryVideoFeedService.seeded())
    private val db = DatabaseFactory.getTestDatabase(context)
    /**
     * The signed-in user u9 is neither the post's author u1 nor c1's author, so author-only
     * actions fail until the user changes.
     */
    private val auth = AuthManager().apply { currentUser = LoggedInUser("u9") }
    private val config = ConfigManager()
    private val store = LogoutHandler(AppDataStore(context))
    private val feedData = FeedDataSource()
    private val repository = CommentRepository(
        RepositoryParams(auth, ApplicationUtils(context)), Gson(), service, UserDbHelper(db),
        PostDbHelper(db, DispatcherProvider()), feedData, ConcurrencyProviders(), ExperimentationManager(), store, auth, config,
    )
    private val presenter = CommentPresenter(repository, ExperimentationManager(), ConcurrencyProviders(), config, store, auth)
    private val calls = mutableListOf<String>()

    private val view = object : CommentContract.View {
        override fun showComments(comments: List<Comment2>) { calls += "comments " + comments.map { it.commentId } }
        override fun notifyDataChanged() { calls += "changed" }
        override fun showNoInternet() { calls += "noInternet" }
        override fun showRetryOption(result: CommentActionResult) { calls += "result $result" }
        override fun showMessageRes(resId: Int) { calls += "message $resId" }
        override fun showKeyboard() { calls += "keyboard" }
        override fun showCommentNudge(nudge: CommentNudgeResponse) { calls += "nudge ${nudge.entityId}" }
        override fun addCommenterVerificationFragment(pageId: String, postAuthorId: String, isSameUser: Boolean, dataSource: String) {
            calls += "verification $pageId $isSameUser"
        }
    }

    /** Runs the main looper until the job and everything else started in the sheet's scope are done. */
    private fun await(job: Job) {
        // Both conditions are needed, because the returned job can finish while other work it
        // started in viewScope is still running.
        while (!job.isCompleted || presenter.viewScope.coroutineContext.job.children.any { !it.isCompleted }) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
    }

    private fun open(): CommentPresenter {
        presenter.takeView(view)
        await(presenter.openSheet("p1", "u1", false))
        return presenter
    }

    @Test
    fun openingASheetShowsThePostsCommentsWithTheNudgeAndTheCreatorsSupporters() {
        // With the verification feature on, opening the sheet also adds the verification fragment,
        // with isSameUser false because u9 is not u1. The callbacks come from parallel work, so
        // they are compared as a set.
        config.internal.putConfig("postInfoConfig", """{"isUserVerificationFeatureEnabled": true}""")
        open()
        assertEquals(setOf("verification p1 false", "nudge p1", "comments [c1, c2]"), calls.toSet())
        assertEquals("ravi_cooks", presenter.comments[0].authorHandle)
        assertEquals(listOf("u3", "u2"), presenter.topSupporters)
        assertEquals("u9", presenter.loggedInUser?.userId)
    }

    @Test
    fun openingASheetOfflineTellsTheUserInsteadOfShowingNoComments() {
        // A null active network makes the repository treat the device as offline.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        open()
        assertTrue("noInternet" in calls)
        assertTrue(calls.none { it.startsWith("comments") })
    }

    @Test
    fun pinningKeepsThePinAndTellsTheUserEitherWay() {
        open()
        calls.clear()
        // Pinning c2 stores the pin on the service and marks "pin" in viewedReplies. Pinning c9,
        // unknown to the service, shows the error message, and both attempts then bring up the
        // keyboard.
        await(presenter.pinComment(presenter.comments[1]))
        assertEquals("c2", service.pinned["p1"])
        assertTrue("pin" in presenter.viewedReplies)
        await(presenter.pinComment(Comment2("c9", "p1", null, null, null, null)))
        assertEquals(listOf("message $PINNED", "keyboard", "message $OOPS", "keyboard"), calls)

        // Dismissing the pin coachmark writes 20 as the pin comment count in the data store.
        await(presenter.onPinCoachmarkDismissed())
        assertEquals(20, runBlocking { store.appDataStore.readValue("common_sharechat_prefv2", "PIN_COMMENT_COUNT", 0) })
    }

    @Test
    fun actionsOnSeveralCommentsDeleteReportOrFailOffline() {
        open()
        calls.clear()
        val first = presenter.comments.toList()
        // A report succeeds and notifies the view. An offline block shows only noInternet. A
        // delete of both comments succeeds and empties the list.
        await(presenter.performMultiCommentAction(CommentActionRequest(BlockAction.REPORT, first.take(1), "spam")))
        assertEquals("spam", service.reports.single().reason)
        service.offline = true
        await(presenter.performMultiCommentAction(CommentActionRequest(BlockAction.BLOCK, first)))
        service.offline = false
        await(presenter.performMultiCommentAction(CommentActionRequest(BlockAction.DELETE, first)))
        assertEquals(listOf("result REPORT_SUCCESS", "changed", "noInternet", "result DELETE_SUCCESS"), calls)
        assertTrue(presenter.comments.isEmpty())
    }

    @Test
    fun onlyTheAuthorDeletesAComment() {
        open()
        calls.clear()
        // c1 is deleted only once the signed-in user is u2. The feed data then records a negative
        // count change for c1 and records c1 as the changed comment of p1.
        val c1 = presenter.comments[0]
        await(presenter.deleteComment(c1))
        assertEquals(listOf("message $OOPS"), calls)
        auth.currentUser = LoggedInUser("u2")
        await(presenter.deleteComment(c1))
        assertEquals("changed", calls.last())
        assertEquals(listOf("c2"), presenter.comments.map { it.commentId })
        assertTrue(feedData.removedComments.getValue("c1") < 0)
        assertEquals("c1", feedData.changedPosts["p1"])
    }

    @Test
    fun nudgeIsAskedOnEveryReiterationthCheckUnlessForced() = runBlocking {
        config.internal.putConfig("commentConfig", """{"nudgeConfig": {"reiteration": 3}}""")
        // With a reiteration of 3, the third and sixth checks return a nudge. The count carries
        // over from one CommentNudgeCheck to the next through the shared repository.
        val given = (1..6).map { CommentNudgeCheck(repository, false, "p1", "post", "u9").checkForCommentNudge() }
        assertEquals(listOf(false, false, true, false, false, true), given.map { it != null })
        // The seventh check would not be due; the ninth is, but forced checks never ask.
        val forced = (7..9).map { CommentNudgeCheck(repository, true, "p1", "post", "u9").checkForCommentNudge() }
        assertTrue(forced.all { it == null })
    }

    @Test
    fun videoReplyTooltipIsDueOnTheFirstAndTenthCheck() = runBlocking {
        // Of eleven calls, only the first and the tenth report the tooltip as due.
        val shown = (1..11).map { repository.commentVideoReplyTooltipCount() }
        assertEquals(listOf(1, 10), shown.withIndex().filter { it.value }.map { it.index + 1 })
    }

    /** The sheet, through the fragment launcher (no post screen has a comment button): its rows, and a long press pins. */
    @Test
    fun theSheetShowsThePostsCommentsAndALongPressPins() {
        // The launcher takes the fragment's class name and its arguments as extras.
        val intent = android.content.Intent(context, `in`.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity::class.java)
            .putExtra("fragment_class", moj.feature.comment.newComment.CommentFragment::class.java.name)
            .putExtra("fragment_args", android.os.Bundle().apply { putString("POST_ID", "p1"); putString("AUTHOR_ID", "u1") })
        val launcher = org.robolectric.Robolectric.buildActivity(
            `in`.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity::class.java, intent).setup().get()
        val sheet = launcher.supportFragmentManager.fragments.single() as moj.feature.comment.newComment.CommentFragment
        val end = System.currentTimeMillis() + 5000
        // Waits up to five seconds until the presenter's work is done and the adapter holds
        // comments.
        while (sheet.presenter.viewScope.coroutineContext.job.children.any { !it.isCompleted } || sheet.mAdapter.itemCount == 0) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
            if (System.currentTimeMillis() > end) throw AssertionError("no comments")
        }
        val list = (sheet.requireView() as android.view.ViewGroup).getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        // Measuring and laying out make the RecyclerView create its row views, which the checks
        // below read.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        assertTrue((list.getChildAt(0) as android.widget.TextView).text.startsWith("@ravi_cooks"))
        // A long press on the second row pins c2, and the pin shows up on the component's comment
        // service.
        list.getChildAt(1).performLongClick()
        while (sheet.presenter.viewScope.coroutineContext.job.children.any { !it.isCompleted }) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        val app = context as `in`.calvirio.sharechat.FullApplication
        assertEquals("c2", ((app.componentManager.generatedComponent() as component.AppComponent).commentServiceProvider.get() as InMemoryCommentService).pinned["p1"])
    }

    /**
     * String resource ids for the pinned and error messages that the view records.
     */
    private companion object {
        val PINNED = moj.feature.comments.R.string.comment_pinned
        val OOPS = moj.core.ui.R.string.oopserror
    }

    @Test(expected = DisconnectedException::class)
    fun repliesAreNotAskedForOffline() {
        // Offline, fetching replies throws DisconnectedException, which is the outcome this test
        // expects.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        runBlocking { FetchRepliesCoroutine(repository, "c1", "comment", "reply", "", "", "sheet", false).fetchReplies() }
    }
}
