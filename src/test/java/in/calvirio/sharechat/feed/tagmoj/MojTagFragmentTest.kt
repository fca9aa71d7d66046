/*
 * Reaches the tag feed in two ways and checks what it shows. One way taps a tag in search and
 * follows the started intent. The other opens the launcher activity with only a tag name in its
 * arguments. open() builds the host activity and returns it with its tag fragment, if any.
 * captions() reads the post captions of the tag pager's first page, so the tests can check which
 * posts carry the tag and in what order. A tile tap is then followed into the video player, to
 * check that it opens on the tapped post.
 */
package `in`.calvirio.sharechat.feed.tagmoj

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.tagfeed.TagPostsFragment
import `in`.calvirio.sharechat.videoplayer.VideoPlayerFragment
import `in`.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity
import moj.feature.search.SearchActivity
import moj.feature.search.SearchFragment
import moj.feature.search.tags.SearchTagFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The tag feed, opened from a tag in search or by a tag's name: its header and the posts that carry the tag. */
@RunWith(RobolectricTestRunner::class)
class MojTagFragmentTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns the activity with its MojTagFragment, or null when none was added, as happens when
     * the screen closes.
     */
    private fun open(intent: Intent): Pair<FragmentLauncherActivity, MojTagFragment?> {
        val activity = Robolectric.buildActivity(FragmentLauncherActivity::class.java, intent).setup().get()
        idle()
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<MojTagFragment>().firstOrNull()
    }

    /**
     * Captions of the posts on the tag pager's first page, in adapter order. A post without a body
     * gives null.
     */
    private fun captions(feed: MojTagFragment) =
        (feed.tagFeedAdapter!!.getFragment(0) as TagPostsFragment).adapter!!.posts.map { it.post?.caption }

    @Test
    fun aTagTappedInSearchOpensItsFeedWithItsPostsAndATileOpensThePlayerThere() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        idle()
        // Selects the hashtags tab, then types the query into the search fragment's input, which
        // brings up the tag list.
        search.selectTab(SearchActivity.TAB_HASHTAGS)
        (search.supportFragmentManager.findFragmentByTag("SearchFragment") as SearchFragment).queryInput.setText("monsoon")
        idle()
        // The tag fragment's root view is the list itself.
        val list = (search.supportFragmentManager.findFragmentByTag("SearchTagFragment") as SearchTagFragment).requireView() as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()

        // The started intent is read from the application's shadow and built into a real activity.
        val (_, feed) = open(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals("#monsoon", feed!!.challengeBinding!!.tvHashtagTitle.text.toString())
        // The "#Monsoon" caption matches as well, so the tag match ignores case.
        assertEquals(listOf("Five-minute chai #food #Monsoon", "Rain on the roof #monsoon", "Sunset time-lapse #travel #monsoon"), captions(feed))
        // The feed's tab bar stays hidden.
        assertEquals(View.GONE, feed.binding.tabLayout.visibility)

        // Lays out and taps the tile at position 2. The player that opens is expected to sit on
        // post f2.
        val tiles = (feed.tagFeedAdapter!!.getFragment(0) as TagPostsFragment).recyclerView.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        tiles.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val (player, _) = open(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        val playing = player.supportFragmentManager.fragments.first() as VideoPlayerFragment
        assertEquals("f2", playing.mAdapter.getPostModel(playing.currentIndex)!!.postId)
    }

    @Test
    fun aTagIsFoundByItsNameInAnyCaseAndAnUnknownOneClosesTheScreen() {
        // Opens the tag screen with only a tag name and no id.
        fun byName(name: String) = Intent(RuntimeEnvironment.getApplication(), FragmentLauncherActivity::class.java)
            .putExtra(FragmentLauncherActivity.EXTRA_FRAGMENT, MojTagFragment::class.java.name)
            .putExtra(FragmentLauncherActivity.EXTRA_ARGS, Bundle().apply { putString("ARG_TAG_NAME", name) })

        val (_, feed) = open(byName("#TRAVEL"))
        // "#TRAVEL" resolves to the id "travel", with the mark dropped and the case folded.
        assertEquals("travel", feed!!.getTagId())
        assertEquals(listOf("Hello from the hills #travel", "Sunset time-lapse #travel #monsoon"), captions(feed))

        // An unknown name finishes the activity, so no fragment is looked at.
        val (activity, _) = open(byName("#nosuchtag"))
        assertTrue(activity.isFinishing)
    }
}
