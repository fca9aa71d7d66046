/*
 * Covers the hashtags and all tabs of SearchActivity by typing into SearchFragment's queryInput,
 * while each tab's fragment reacts to that query. rows() lays out a list at exactly 1080 by 1920
 * and collects one view's text from every row that has it, which lets mixed lists of headers,
 * pills and posts be read one kind at a time. opened() takes the next started activity, so each
 * screen a tap launches is read once, in the order launched.
 */
package moj.feature.search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity
import moj.feature.search.tags.SearchTagFragment
import moj.feature.search.ui.all.SearchAllFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The search screen's all and hashtags tabs: the query typed on the search tab, its tags and posts, the guide chips, and what a tap opens. */
@RunWith(RobolectricTestRunner::class)
class SearchTabsTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun rows(list: RecyclerView, id: Int): List<String> {
        // EXACTLY specs fix the list's size. Rows beyond it are never created, so the checks see
        // only what fits.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // mapNotNull skips rows that lack the view, so one call reads a single kind of row.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }

    private fun opened() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun aTagFoundOnTheHashtagsTabOpensItsFeedAndStaysAsARecentTag() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        idle()
        val search = activity.supportFragmentManager.findFragmentByTag("SearchFragment") as SearchFragment
        val tags = activity.supportFragmentManager.findFragmentByTag("SearchTagFragment") as SearchTagFragment
        val list = tags.requireView() as RecyclerView
        activity.selectTab(SearchActivity.TAB_HASHTAGS)
        idle()
        // Before anything is typed: the top tags, most posted first.
        assertEquals(listOf("#monsoon", "#travel", "#food", "#dance"), rows(list, R.id.tv_title_search))

        // "TRAV" finds "#travel", so tag matching ignores case.
        search.queryInput.setText("TRAV")
        idle()
        assertEquals(listOf("#travel"), rows(list, R.id.tv_title_search))
        // A tag row shows its play count as its description.
        assertEquals("0 plays", list.getChildAt(0).findViewById<TextView>(R.id.tv_desc_search)!!.text.toString())
        list.getChildAt(0).performClick()
        val intent = opened()
        // The tag feed is named by a class name string in the intent. Its arguments carry the tag
        // without "#" and "search" as the referrer.
        assertEquals("in.calvirio.sharechat.feed.tagmoj.MojTagFragment", intent.getStringExtra(FragmentLauncherActivity.EXTRA_FRAGMENT))
        val args = intent.getBundleExtra(FragmentLauncherActivity.EXTRA_ARGS)!!
        assertEquals("travel", args.getString("ARG_TAG_ID"))
        assertEquals("search", args.getString("ARG_REFERRER"))

        // With the query cleared, the tag opened is first, in the small form with its delete icon; deleting drops it.
        search.queryInput.setText("")
        idle()
        // The recent tag comes first, followed by the whole top list, so "#travel" appears twice.
        assertEquals(listOf("#travel", "#monsoon", "#travel", "#food", "#dance"), rows(list, R.id.tv_title_search))
        val delete = list.getChildAt(0).findViewById<View>(R.id.iv_delete_search)!!
        assertEquals(View.VISIBLE, delete.visibility)
        // Only the recent row shows a delete icon; top-tag rows keep theirs hidden.
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.iv_delete_search)!!.visibility)
        delete.performClick()
        idle()
        assertEquals(listOf("#monsoon", "#travel", "#food", "#dance"), rows(list, R.id.tv_title_search))
    }

    @Test
    fun theAllTabShowsTheQuerysTagsAndPostsAndOpensThem() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        idle()
        val search = activity.supportFragmentManager.findFragmentByTag("SearchFragment") as SearchFragment
        val all = activity.supportFragmentManager.findFragmentByTag("SearchAllFragment") as SearchAllFragment
        val list = all.requireView().requireViewById<RecyclerView>(R.id.rv_epoxy_search)
        // The query is typed before the tab is chosen, so the all tab must pick up a query entered
        // on the search tab.
        search.queryInput.setText("monsoon")
        activity.selectTab(SearchActivity.TAB_ALL)
        idle()
        assertEquals(listOf("Hashtags", "Posts"), rows(list, R.id.tv_search_header))
        assertEquals(listOf("monsoon"), rows(list, R.id.tv_query_title))
        // The first caption has "#Monsoon" and still matches, so post search ignores case too. The
        // author handles below come in the same row order.
        assertEquals(listOf("Five-minute chai #food #Monsoon", "Rain on the roof #monsoon", "Sunset time-lapse #travel #monsoon"),
            rows(list, R.id.tv_post_caption))
        assertEquals(listOf("@ravi_cooks", "@asha", "@kiran"), rows(list, R.id.tv_author_handle))

        // A post opens the player at it, in the feed of its audio.
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.tv_post_caption) != null && (it.findViewById<TextView>(R.id.tv_author_handle)!!.text == "@asha") }.performClick()
        // The asha post opens VideoPlayerFragment at p4, in the same-audio feed of its audio a3.
        val post = opened()
        assertEquals("in.calvirio.sharechat.videoplayer.VideoPlayerFragment", post.getStringExtra(FragmentLauncherActivity.EXTRA_FRAGMENT))
        val args = post.getBundleExtra(FragmentLauncherActivity.EXTRA_ARGS)!!
        assertEquals("p4", args.getString("POST_ID"))
        assertEquals("videoWithSameAudioFresh", args.getString("VIDEO_TYPE"))
        assertEquals("a3", args.getString("AUDIO_ID"))

        // A pill opens its tag's feed; the hashtags header's "see all" goes to the hashtags tab.
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.tv_query_title) != null }.performClick()
        // opened() returns the pill's tag feed here, because the post's intent was already taken.
        assertEquals("monsoon", opened().getBundleExtra(FragmentLauncherActivity.EXTRA_ARGS)!!.getString("ARG_TAG_ID"))
        // The first child is the hashtags header. Its see-all button switches to the hashtags tab
        // and hides the all fragment.
        list.getChildAt(0).findViewById<View>(R.id.tv_search_more_btn)!!.performClick()
        idle()
        assertEquals(SearchActivity.TAB_HASHTAGS, activity.tabs.selectedTabPosition)
        val tags = activity.supportFragmentManager.findFragmentByTag("SearchTagFragment") as SearchTagFragment
        assertEquals(true, tags.isVisible)
        assertEquals(false, all.isVisible)

        // The posts guide chip narrows the results to the posts.
        val guides = (list.parent as ViewGroup).getChildAt(0) as RecyclerView
        while (guides.adapter!!.itemCount < 3) { idle(); Thread.sleep(20) }
        // This call is made only for its layout pass, so the chips get child views to click; its
        // result is unused.
        rows(guides, 0)
        guides.getChildAt(2).performClick()
        idle()
        // The posts' header and its three posts, no tags.
        assertEquals(4, list.adapter!!.itemCount)
    }
}
