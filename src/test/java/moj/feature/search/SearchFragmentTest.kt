/*
 * Tests the search screen twice: once through SearchActivity, and once through SearchPresenter
 * with a hand-made SearchView2 that records each list of audio ids it is shown. Each UI step idles
 * the main looper before reading views, and rows() measures and lays out a list so its children
 * can be read. The presenter test covers a failing backend, clearing a query, and checks that
 * after detach() no more results reach the view.
 */
package moj.feature.search

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.SourceReferrer
import app.post.repository.VideoFeedRepository
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity
import `in`.calvirio.sharechat.videoplayer.musicfeed.fresh.MusicFeedFragment
import network.InMemoryVideoFeedService
import network.VideoFeedService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import search.SearchItem
import search.presenter.SearchView2

/**
 * The search screen (opened by its intent): popular tracks, then the ones that match the query with their names as
 * suggestions; a tapped suggestion is searched, a tapped track opens its music feed.
 */
@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aSuggestedTrackFoundBySearchOpensItsMusicFeed() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("SearchFragment") as SearchFragment
        // The result list is taken by position as the root's third child, so a change in the
        // layout's child order breaks this lookup.
        val list = (fragment.requireView() as android.view.ViewGroup).getChildAt(2) as RecyclerView
        // The id defaults to the result row's title; suggestion rows use a different title id,
        // which callers pass in.
        fun rows(list: RecyclerView, id: Int = moj.feature.search.R.id.tv_title_search): List<String> {
            list.measure(1080, 1920)
            list.layout(0, 0, 1080, 1920)
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id)!!.text.toString() }
        }
        // Tracks by the number of posts made with them.
        assertEquals(listOf("a1", "a4", "a2", "a3"), rows(list))
        // Before anything is typed there are no suggestions.
        assertEquals(emptyList<String>(), rows(fragment.suggestionList))

        // "A" matches all four lowercase track names, in the same order, so matching ignores case.
        fragment.queryInput.setText("A")
        idle()
        assertEquals(listOf("a1", "a4", "a2", "a3"), rows(fragment.suggestionList, moj.feature.search.R.id.tv_title))
        // Tapping the second suggestion puts its name into the query, searches it and hides the
        // suggestion list.
        fragment.suggestionList.getChildAt(1).performClick()
        idle()
        assertEquals("a4", fragment.queryInput.text.toString())
        assertEquals(listOf("a4"), rows(list))
        assertEquals(android.view.View.GONE, fragment.suggestionList.visibility)
        // The only result opens its music feed through a FragmentLauncherActivity intent, which is
        // read back from the application's started activities.
        list.getChildAt(0).performClick()
        idle()

        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MusicFeedFragment::class.java.name, opened.getStringExtra(FragmentLauncherActivity.EXTRA_FRAGMENT))
        val args = opened.getBundleExtra(FragmentLauncherActivity.EXTRA_ARGS)!!
        assertEquals("a4", args.getString("KEY_AUDIO_ID"))
        assertEquals("SearchZeroState", args.getString("KEY_REFERRER"))
        // The bundle needs the app's class loader before getParcelable can rebuild a
        // SourceReferrer.
        args.classLoader = SourceReferrer::class.java.classLoader
        assertEquals(SourceReferrer("SearchFragment", "audio_results"), args.getParcelable<SourceReferrer>("SOURCE_REFERRER"))

        val launcher = Robolectric.buildActivity(FragmentLauncherActivity::class.java, opened).setup().get()
        idle()
        val feed = launcher.supportFragmentManager.fragments.first() as MusicFeedFragment
        // The feed built from that intent loads posts f1 and f2 for audio a4.
        assertEquals(listOf("f1", "f2"), feed.adapter!!.postModels.map { it.postId })
    }

    @Test
    fun aFailedCallShowsAnErrorAndClearingBringsBackThePopularTracks() {
        val shown = mutableListOf<List<String>>()
        // Records only AudioItem ids; any other item type would fail the cast and the test.
        val view = object : SearchView2 {
            override fun getContext2(): Context = RuntimeEnvironment.getApplication()
            override fun showItems(items: List<SearchItem>) {
                shown += items.map { (it as SearchItem.AudioItem).data.id }
            }
            override fun setQueryText(query: String) {}
            override fun hideSoftKeyboard() {}
        }
        // A backend with no audio feeds fails every call.
        val failing = SearchPresenter(VideoFeedRepository(object : VideoFeedService {
            override fun fetchVideoFeed(feedType: String, offset: Int, limit: Int) = emptyList<app.feed2.FeedPostItem>()
        }))
        // takeView loads the popular tracks at once. With the failing service it shows one empty
        // list and the oops error toast.
        failing.takeView(view)
        assertEquals(listOf(emptyList<String>()), shown)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.oopserror), ShadowToast.getTextOfLatestToast())

        shown.clear()
        // With the seeded service, taking the view shows the popular tracks and "zz" matches
        // nothing. Clearing brings back the popular list, and after detach the "a1" query adds
        // nothing.
        val presenter = SearchPresenter(VideoFeedRepository(InMemoryVideoFeedService.seeded()))
        presenter.takeView(view)
        presenter.onQueryTextChanged("zz")
        presenter.onSearchCleared()
        presenter.detach()
        presenter.onQueryTextChanged("a1")
        assertEquals(listOf(listOf("a1", "a4", "a2", "a3"), emptyList(), listOf("a1", "a4", "a2", "a3")), shown)
    }
}
