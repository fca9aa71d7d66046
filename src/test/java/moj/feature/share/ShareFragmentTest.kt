/*
 * Tests the post share sheet two ways: on screen, over a MusicFeedFragment grid launched for a
 * signed-in number, and directly through PostShareOptionsCollector with in-memory feed and
 * favourites services. pick() opens a fresh sheet in the grid's child fragment manager and taps
 * the option whose text matches the label, so each pick adds its resulting sheet next to the
 * earlier ones. collect() gathers every Result the collector emits, in order, and the tests
 * compare the first with the last to see options replaced once data is read.
 */
package moj.feature.share

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import `in`.calvirio.sharechat.R
import app.post.repository.VideoFeedRepository
import app.share.actions.ActionIcon
import app.share.actions.ActionIcon.ActionType.*
import backend.InMemoryFavouritesService
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity
import `in`.calvirio.sharechat.videoplayer.musicfeed.fresh.MusicFeedFragment
import app.model.SourceReferrer
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import moj.core.auth.AuthManager
import moj.core.auth.model.LoggedInUser
import moj.feature.login.SignInSteps
import moj.feature.share.ui.ShareFragment
import network.InMemoryVideoFeedService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import share.options.InterstitialMediationConfig
import share.options.PostShareOptionUseCase
import share.options.PostShareOptionsCollector
import sharechat.library.cvo.FeedType
import sharemodel.ShareModel
import videosharing.VideoSharingRevampVariant

/** The post share sheet over a grid of posts: its options come from the collector, and a pick goes to the grid. */
@RunWith(RobolectricTestRunner::class)
class ShareFragmentTest {

    private fun grid(number: String = "9000000099"): MusicFeedFragment {
        val app = RuntimeEnvironment.getApplication() as FullApplication
        // Sign-in happens before the grid is built, so the sheet later works for this user.
        SignInSteps.withNumber(number)
        // Only the arguments of newInstance are kept. The grid is then built by the launcher from
        // the intent, the same way a launched fragment would be.
        val args = MusicFeedFragment.Companion.newInstance(MusicFeedFragment.Companion, "a1", "search",
            FeedType.MOJ_MUSIC_FEED_FRESH, null, SourceReferrer("search")).arguments
        val intent = Intent(app, FragmentLauncherActivity::class.java)
            .putExtra(FragmentLauncherActivity.EXTRA_FRAGMENT, MusicFeedFragment::class.java.name)
            .putExtra(FragmentLauncherActivity.EXTRA_ARGS, args)
        val launcher = Robolectric.buildActivity(FragmentLauncherActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return launcher.supportFragmentManager.fragments.first() as MusicFeedFragment
    }

    private fun pick(grid: MusicFeedFragment, label: String) {
        // The sheet is shown for post p1 as a child of the grid, which is where the tests look for
        // whatever it opens.
        val sheet = ShareFragment.COMPANION.show(grid.childFragmentManager, ShareModel.ShareTarget.POST, "p1", null, false, true)
        shadowOf(Looper.getMainLooper()).idle()
        // Option rows and app rows are searched together. Only TextView children are compared, and
        // first() fails the test if no label matches.
        val rows = listOf(R.id.share_options, R.id.share_apps).map { sheet.requireView().requireViewById<ViewGroup>(it) }
            .flatMap { group -> (0 until group.childCount).map { group.getChildAt(it) } }
        rows.filterIsInstance<TextView>().first { it.text == label }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun thePickedOptionOpensItsSheetOverTheGrid() {
        val grid = grid()
        pick(grid, "Not interested")
        pick(grid, "Chat")
        pick(grid, "Embed")
        val shown = grid.childFragmentManager.fragments.map { it.javaClass.simpleName }
        // Each pick's share sheet is gone, and the three sheets it opened remain in pick order.
        assertEquals(listOf("NotInterestedReasonBottomSheet", "ShareMessageBottomFragment", "EmbedBottomSheet"), shown)
    }

    @Test
    fun theCancelClosesTheSheet() {
        val grid = grid()
        val sheet = ShareFragment.COMPANION.show(grid.childFragmentManager, ShareModel.ShareTarget.POST, "p1", null, false, true)
        shadowOf(Looper.getMainLooper()).idle()
        sheet.requireView().requireViewById<TextView>(R.id.share_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Closing removes the sheet and leaves the grid with no child fragments.
        assertEquals(emptyList<Any>(), grid.childFragmentManager.fragments)
    }

    @Test
    fun theAuthorsInsightsPickOpensThePostsInsights() {
        val grid = grid("9000000001") // u1, the author
        pick(grid, "Insights")
        // Insights starts a new activity, which is built from the intent the application recorded.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val page = Robolectric.buildActivity(FragmentLauncherActivity::class.java, opened).setup().get()
        val insights = page.supportFragmentManager.fragments.single() as app.galtano.PostInsightsFragment
        // The post is read off the main thread.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // At most 100 tries ten milliseconds apart, about a second, after which the assertions
            // run on whatever has loaded.
            if (insights.items.isNotEmpty()) break
            Thread.sleep(10)
        }
        assertEquals("p1", insights.postId)
        // For p1 the insights list is a time banner followed by a zero-state item.
        assertEquals(listOf("TimeBannerItem", "ZeroStateItem"), insights.items.map { it.javaClass.simpleName })
        val list = insights.requireView() as androidx.recyclerview.widget.RecyclerView
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        // Tapping the banner row opens an information AlertDialog.
        list.getChildAt(0).performClick()
        val info = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(true, info.isShowing)
    }

    private fun collect(me: String, postId: String, mode: VideoSharingRevampVariant = VideoSharingRevampVariant.CONTROL,
                        setUp: (InMemoryVideoFeedService, InMemoryFavouritesService) -> Unit = { _, _ -> }): List<InterstitialMediationConfig.Result> {
        // Each call builds its own seeded services, so changes made in setUp stay within that
        // call.
        val feeds = InMemoryVideoFeedService.seeded()
        val favourites = InMemoryFavouritesService(feeds)
        // setUp runs before the use case is built, so the favourites and post flags it changes are
        // already in place for the first read.
        setUp(feeds, favourites)
        val useCase = PostShareOptionUseCase(PostShareOptionUseCase.Entity(postId, true), VideoFeedRepository(feeds),
            AuthManager().apply { currentUser = LoggedInUser(me) }, DispatcherProvider(), favourites, repository.PostRepository())
        val results = mutableListOf<InterstitialMediationConfig.Result>()
        // runBlocking returns only once the collector's flow completes, so results hold every
        // emission in order.
        runBlocking { PostShareOptionsCollector(mode, useCase).collect(FlowCollector<InterstitialMediationConfig.Result> { results += it }) }
        return results
    }

    /**
     * An ActionIcon becomes its type; any other option becomes its class name, such as
     * "ActionToggles".
     */
    private fun types(options: List<Any>) = options.map { (it as? ActionIcon)?.type ?: it.javaClass.simpleName }

    @Test
    fun theAuthorAndOthersAreOfferedTheirOwnOptions() {
        // As the author of p1, u1 gets playlist, insights, duet and toggles, and no report or
        // not-interested options.
        val own = collect("u1", "p1").last()
        assertEquals(listOf(ADD_TO_FAVOURITES, DOWNLOAD), types(own.regular))
        assertEquals(listOf(ADD_TO_PLAYLIST, POST_INSIGHTS, DUET, "ActionToggles"), types(own.enhanced))

        val other = collect("u9", "p2") { feeds, favourites ->
            favourites.add("collection", "p2")
            feeds.fetchPost("p2")!!.post!!.textShareEnabled = false
        }
        // The favourite option is first offered as a save, then swapped in place once the lists are read.
        assertEquals(listOf(ADD_TO_FAVOURITES, DOWNLOAD), types(other.first().regular))
        assertEquals(listOf(REMOVE_FAVOURITES, DOWNLOAD), types(other.last().regular))
        // Another user's options add report, not interested and copy link to duet, with none of
        // the author's tools.
        assertEquals(listOf(DUET, REPORT, NOT_INTERESTED, COPY_LINK), types(other.last().enhanced))

        // In the split variants every option is in the grid; a muted post has no duet.
        val split = collect("u9", "p2", VideoSharingRevampVariant.SPLIT_ALL_NO_LANDING) { feeds, _ -> feeds.fetchPost("p2")!!.post!!.muted = true }.last()
        // Every option moves into enhanced, so regular is empty, and the muted post's list has no
        // duet.
        assertEquals(emptyList<Any>(), split.regular)
        assertEquals(listOf(ADD_TO_FAVOURITES, REPORT, NOT_INTERESTED, COPY_LINK), types(split.enhanced))
    }
}
