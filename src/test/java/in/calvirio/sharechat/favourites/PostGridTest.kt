/*
 * Runs the post grid fragments in a fragment launcher activity under Robolectric and reads what
 * the in-memory services received through the application's generated component. A long press
 * opens the quick view and the action sheet. From there the tests save to favourites and remove
 * through the list's share sheet, report a post and block its author, and download, block and
 * share through the grid's own handlers. Each step is followed by settle, which pumps the main
 * looper several times.
 */
package `in`.calvirio.sharechat.favourites

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.feed.base.PostGridActions
import app.model.PostMenuOption
import app.model.SourceReferrer
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity
import `in`.calvirio.sharechat.common.views.sharingBottomSheet.post.PostReportBottomSheetFragment
import `in`.calvirio.sharechat.feed.base.BasePostGridFragment
import `in`.calvirio.sharechat.moj.post.actiondialog.PostActionsDialogFragment
import `in`.calvirio.sharechat.moj.reportDialog.ReportSubmittedBottomSheet
import `in`.calvirio.sharechat.quickview.QuickViewDialogFragment
import `in`.calvirio.sharechat.videoplayer.musicfeed.fresh.MusicFeedFragment
import moj.feature.login.SignInSteps
import moj.feature.privacy.ui.blockuser.BlockUserBottomSheetFragment
import moj.feature.share.ui.ShareFragment
import network.InMemoryPostService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sharechat.library.cvo.FeedType

/** The post grids: a long press's quick view and action sheet, the report that follows (to the post backend), and the saved list with its share sheet. */
@RunWith(RobolectricTestRunner::class)
class PostGridTest {
    private val app = RuntimeEnvironment.getApplication() as FullApplication
    private val component = app.generatedComponent() as AppComponent

    /**
     * Five rounds of idling the main looper with a 20 ms sleep each: a fixed wait rather than a
     * condition.
     */
    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /**
     * Hosts the fragment by class name and arguments and returns the manager's first fragment; the
     * cast throws if that fragment is not a T.
     */
    private fun <T : Fragment> launch(fragment: Class<T>, args: android.os.Bundle?): T {
        val intent = Intent(app, FragmentLauncherActivity::class.java)
            .putExtra(FragmentLauncherActivity.EXTRA_FRAGMENT, fragment.name).putExtra(FragmentLauncherActivity.EXTRA_ARGS, args)
        val activity = Robolectric.buildActivity(FragmentLauncherActivity::class.java, intent).setup().get()
        settle()
        return fragment.cast(activity.supportFragmentManager.fragments.first())
    }

    private fun musicGrid() = launch(MusicFeedFragment::class.java, MusicFeedFragment.Companion.newInstance(MusicFeedFragment.Companion,
        "a1", "search", FeedType.MOJ_MUSIC_FEED_FRESH, null, SourceReferrer("search")).arguments)

    /**
     * Measuring and laying out at 1080 by 1920 makes the list bind its visible holders; an unbound
     * position gives null, and the !! throws.
     */
    private fun tile(grid: BasePostGridFragment<*>, position: Int): View {
        val list = grid.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * A 4000-pixel height lays out every action row. The row is found by its type's index in the
     * sheet's actions, and a missing type gives index -1, no holder and an exception.
     */
    private fun row(list: RecyclerView, type: PostMenuOption, sheet: PostActionsDialogFragment) {
        list.measure(1080, 4000)
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(sheet.adapter.actions.indexOfFirst { it.type == type })!!.itemView.performClick()
        settle()
    }

    /**
     * Takes the last child fragment of type T, which is the most recently added sheet.
     */
    private inline fun <reified T> BasePostGridFragment<*>.sheet() = childFragmentManager.fragments.filterIsInstance<T>().last()

    @Test
    fun aLongPressSavesToFavouritesAndTheListSharesAndRemovesIt() {
        SignInSteps.withNumber()
        val grid = musicGrid()
        tile(grid, 0).performLongClick()
        settle()
        // The long press shows the quick view under its tag, together with the action sheet.
        assertTrue(grid.childFragmentManager.findFragmentByTag("VideoPeekDialogFragment") is QuickViewDialogFragment)
        val actions = grid.sheet<PostActionsDialogFragment>()
        row(actions.binding.profileActions, PostMenuOption.SAVE_TO_FAVOURITE, actions)
        assertEquals(listOf("p1"), component.favouritesServiceProvider.get().posts("collection").map { it.postId })
        // Saving adds p1 to the collection and closes the quick view.
        assertEquals(null, grid.childFragmentManager.findFragmentByTag("VideoPeekDialogFragment"))

        // The saved list is keyed by the list id collection, where p1 was saved.
        val list = launch(FavouritesPostsFragment::class.java, android.os.Bundle().apply { putString("key_list_id", "collection") })
        assertEquals(listOf("p1"), list.adapter!!.posts.map { it.postId })
        tile(list, 0).performClick()
        settle()
        val share = list.sheet<ShareFragment>()
        val options = share.requireView().requireViewById<ViewGroup>(R.id.share_options)
        (0 until options.childCount).map { options.getChildAt(it) }.filterIsInstance<TextView>()
            .first { it.text == "Remove from favourites" }.performClick()
        // Removing takes the post off both the list and the favourites service.
        settle()
        assertTrue(list.adapter!!.posts.isEmpty())
        assertTrue(component.favouritesServiceProvider.get().posts("collection").isEmpty())
    }

    @Test
    fun aReportFromTheActionSheetTakesThePostOffAndOffersToBlockItsAuthor() {
        SignInSteps.withNumber()
        val grid = musicGrid()
        // The tile at position 1 is post p3, the one the backend report names.
        tile(grid, 1).performLongClick()
        settle()
        val actions = grid.sheet<PostActionsDialogFragment>()
        row(actions.binding.profileActions, PostMenuOption.REPORT, actions)
        val report = grid.sheet<PostReportBottomSheetFragment>()
        val reasons = report.binding.reasonList
        reasons.measure(1080, 4000)
        reasons.layout(0, 0, 1080, 4000)
        reasons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()

        // The reported post is gone from the grid, leaving p1.
        assertEquals(listOf("p1"), grid.adapter!!.posts.map { it.postId })
        // The report reached the post backend, as spam (the first reason).
        val sent = (component.dataPostRepositoryProvider.get().postService as InMemoryPostService).reports.single()
        // wrongTag 1 and adultContent 0 are what the first reason sends for p3.
        assertEquals(listOf("p3", 1, 0), listOf(sent.postId, sent.wrongTag, sent.adultContent))
        val submitted = grid.sheet<ReportSubmittedBottomSheet>()
        assertEquals("p3", submitted.postId)
        assertEquals("Block", submitted.binding.blockButton.text.toString())

        submitted.binding.blockButton.performClick()
        settle()
        val block = grid.childFragmentManager.findFragmentByTag("BlockUserFragment") as BlockUserBottomSheetFragment
        block.requireView().requireViewById<TextView>(R.id.block_button).performClick()
        // The block is polled for up to 10 seconds, with a settle between checks.
        val end = System.currentTimeMillis() + 10_000
        while (!component.chatRepositoryProvider.get().isBlocked("u3") && System.currentTimeMillis() < end) settle()
        assertTrue(component.chatRepositoryProvider.get().isBlocked("u3"))
    }

    @Test
    fun aDownloadSavesTheVideoForTheGalleryABlockGoesToTheBlockListAndAChatShareIsSent() {
        val grid = musicGrid()
        val post = grid.adapter!!.findPost("p1")!!
        // The post's video URL points at a three-byte local file, so the download's length can be
        // checked.
        val video = java.io.File(app.filesDir, "p1.mp4").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        post.post!!.videoUrl = android.net.Uri.fromFile(video).toString()
        // Storage access refused: nothing is downloaded.
        grid.presenter().setDownloadPost(post)
        // When storage permission is denied for the pending download, no file is saved.
        grid.onRequestPermissionsResult(1, arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        settle()
        assertFalse(PostGridActions.downloadFile(app, "p1").exists())
        // Downloading directly copies all three bytes and marks the post as saved to the app
        // gallery.
        grid.downloadPost(post)
        settle()
        assertEquals(3L, PostGridActions.downloadFile(app, "p1").length())
        assertTrue(post.localEntity!!.savedToAppGallery)

        // Blocking p3's author through the share option blocks u3 and also leaves only p1 in the
        // grid.
        grid.handleShareAction(grid.adapter!!.findPost("p3")!!, shareoption.ShareActionOption(shareoption.ShareActionOption.Type.BLOCK))
        settle()
        assertTrue(component.chatRepositoryProvider.get().isBlocked("u3"))
        assertEquals(listOf("p1"), grid.adapter!!.posts.map { it.postId })

        // A chat share sends the post link to the chosen user, u2.
        grid.onShareOptionSelected(shareoption.ShareEntity.Post("p1", "link/p1"), shareoption.AppShareOption(shareoption.AppShareOption.ShareApp(sharepackage.SharePackage.MOJ_CHAT)),
            "link/p1", listOf("u2"), videosharing.VideoSharingRevampVariant.CONTROL)
        settle()
        val sent = (component.findFriendsServiceProvider.get() as backend.InMemoryFindFriendsService).messages.last()
        assertEquals(listOf("u2") to "link/p1", sent.toIds to sent.content)
    }
}
