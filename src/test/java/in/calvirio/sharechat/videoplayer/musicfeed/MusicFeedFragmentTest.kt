/*
 * Tests the music feed at two levels: the whole fragment launched through FragmentLauncherActivity
 * over the app's feed service, and the presenter alone wired to a proxy view. The first test
 * checks that the grid holds only track a1's posts. A tap on a tile must open the player through
 * another launcher intent whose arguments carry the video type, post id and start position, and
 * the player must rebuild the same list at that index. The second test seeds more than a page and
 * expects both pages loaded. The third pages the presenter by hand until a short page ends it,
 * then checks that a feed with no track fails.
 */
package `in`.calvirio.sharechat.videoplayer.musicfeed

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.feed.base.PostGridView
import app.feed.base.PostPaging
import app.post.repository.VideoFeedRepository
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity
import `in`.calvirio.sharechat.videoplayer.musicfeed.fresh.MusicFeedFragment
import app.model.SourceReferrer
import musicfeed.MusicFeedPresenter
import network.InMemoryVideoFeedService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sharechat.library.cvo.FeedType
import java.lang.reflect.Proxy

/** The music feed: the grid of the posts made with one track; a tap opens the video player, which pages that track from the tapped post. */
@RunWith(RobolectricTestRunner::class)
class MusicFeedFragmentTest {
    /**
     * Builds the arguments with the fragment's own factory and passes them as launcher extras, so
     * the launcher creates the fragment as it would in the app; the first fragment of the launcher
     * is returned.
     */
    private fun open(audioId: String): MusicFeedFragment {
        val args = MusicFeedFragment.Companion.newInstance(MusicFeedFragment.Companion, audioId, "search",
            FeedType.MOJ_MUSIC_FEED_FRESH, null, SourceReferrer("search")).arguments
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentLauncherActivity::class.java)
            .putExtra(FragmentLauncherActivity.EXTRA_FRAGMENT, MusicFeedFragment::class.java.name)
            .putExtra(FragmentLauncherActivity.EXTRA_ARGS, args)
        val launcher = Robolectric.buildActivity(FragmentLauncherActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return launcher.supportFragmentManager.fragments.first() as MusicFeedFragment
    }

    @Test
    fun theGridShowsTheTracksPostsAndATapOpensThePlayerThere() {
        val app = RuntimeEnvironment.getApplication()
        val fragment = open("a1")

        // For track a1 the adapter holds p1 then p3, so adapter position 1, tapped below, is p3.
        assertEquals(listOf("p1", "p3"), fragment.adapter!!.postModels.map { it.postId })
        val list = fragment.requireView().requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // RecyclerView binds view holders only after a measure and layout pass; without these two
        // calls findViewHolderForAdapterPosition would return null.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        (list.findViewHolderForAdapterPosition(1)!!.itemView as TextView).performClick()

        val opened = shadowOf(app).nextStartedActivity
        assertEquals("in.calvirio.sharechat.videoplayer.VideoPlayerFragment", opened.getStringExtra(FragmentLauncherActivity.EXTRA_FRAGMENT))
        val playerArgs = opened.getBundleExtra(FragmentLauncherActivity.EXTRA_ARGS)!!
        assertEquals("videoWithSameAudioFresh", playerArgs.getString("VIDEO_TYPE"))
        assertEquals("p3", playerArgs.getString("POST_ID"))
        // The start position is the tapped adapter position, 1, matching p3's place in the grid's
        // list.
        assertEquals(1, playerArgs.getInt("START_POSITION"))

        // The player pages the track's posts and starts at the tapped one.
        val player = Robolectric.buildActivity(FragmentLauncherActivity::class.java, opened).setup().get()
        // The player's fragment loads its list in posted work, so the looper is idled before the
        // adapter is read.
        shadowOf(Looper.getMainLooper()).idle()
        val playerFragment = player.supportFragmentManager.fragments.first() as `in`.calvirio.sharechat.videoplayer.VideoPlayerFragment
        // The player pages the same posts in the same order, p1 then p3, and its current index 1
        // lands on p3.
        assertEquals(listOf("p1", "p3"), (0 until playerFragment.mAdapter.itemCount).map { playerFragment.mAdapter.getPostModel(it)!!.postId })
        assertEquals(1, playerFragment.currentIndex)
    }

    @Test
    fun theGridWithItsEndInReachLoadsTheNextPage() {
        // The service comes from the app's component, so the posts added below are the ones the
        // launched fragment reads.
        val component = (RuntimeEnvironment.getApplication() as `in`.calvirio.sharechat.FullApplication).generatedComponent() as component.AppComponent
        val service = component.videoFeedServiceProvider.get() as InMemoryVideoFeedService
        // PAGE_SIZE + 2 posts for track t: a full first page plus two, so an item count of
        // PAGE_SIZE + 2 is reached only if the second page loaded too.
        repeat(PostPaging.PAGE_SIZE + 2) {
            service.add("videoFeed", app.feed2.FeedPostItem(sharechat.library.cvo.PostEntity().apply { postId = "v$it"; audioId = "t" }))
        }
        // The first page's tiles all fit on the screen, so its end is within reach: the second page follows.
        val fragment = open("t")
        assertEquals(PostPaging.PAGE_SIZE + 2, fragment.adapter!!.itemCount)
    }

    @Test
    fun pagesFollowOnUntilAShortPageAndATracklessFeedFails() {
        // A separate service seeded with an empty list, so the only posts are the ones added here
        // and the app's shared service is untouched.
        val service = InMemoryVideoFeedService("[]")
        repeat(PostPaging.PAGE_SIZE + 2) {
            service.add("videoFeed", app.feed2.FeedPostItem(sharechat.library.cvo.PostEntity().apply { postId = "v$it"; audioId = "t" }))
        }
        val shown = mutableListOf<Pair<Int, Boolean>>()
        val errors = mutableListOf<Throwable>()
        val component = (RuntimeEnvironment.getApplication() as `in`.calvirio.sharechat.FullApplication).generatedComponent() as component.AppComponent
        val presenter = MusicFeedPresenter(VideoFeedRepository(service), component.analyticsEventsUtilProvider.get(),
            backend.InMemoryFavouritesService(service), component.chatRepositoryProvider.get(), component.findFriendsServiceProvider.get())
        // The proxy implements PostGridView and returns null from every call, so only these three
        // methods do anything. The view's fetchPosts request is routed back into the presenter,
        // and each shown page is recorded as its size paired with the boolean flag.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PostGridView::class.java)) { _, m, a ->
            when (m.name) {
                "fetchPosts" -> presenter.fetchPosts("musicFeed", a[0] as String?)
                "showPosts" -> shown += (a[0] as List<*>).size to (a[1] as Boolean)
                "showError" -> errors += a[0] as Throwable
            }
            null
        } as PostGridView
        presenter.takeView(view)

        presenter.initialize("t", "search", null)
        presenter.fetchPosts(true)
        presenter.fetchPosts(false)
        presenter.fetchPosts(false)
        // With PAGE_SIZE + 2 posts, the first call shows a full page flagged true and the second
        // the remaining 2 flagged false. The third call adds nothing, because the short page
        // marked the end.
        assertEquals(listOf(PostPaging.PAGE_SIZE to true, 2 to false), shown)
        assertTrue(presenter.hasReachedEnd())

        // With no audio id, one fetch reports exactly one error to the view.
        presenter.initialize(null, "search", null)
        presenter.fetchPosts(true)
        assertEquals(1, errors.size)
    }
}
