/*
 * Each test opens a screen that uses the shared click listener, clicks one of its views and checks
 * the outcome. The comment sheet's report view opens the multi-block sheet, whose BLOCK button
 * blocks every loaded comment author in the in-memory comment service. The creator hub's toolbar
 * navigation button and the search screen's close view each finish their activity. The favourites
 * screen selects its videos tab and hosts the posts fragment for the given list id. Views are
 * reached by child index, so these tests depend on the order of each layout.
 */
package io.intercom.android.sdk.homescreen

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import backend.InMemoryCommentService
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity
import `in`.calvirio.sharechat.favourites.FavouritesPostsFragment
import kotlinx.coroutines.job
import moj.feature.comment.block.MultiBlockBottomSheet
import moj.feature.comment.newComment.CommentFragment
import moj.feature.creatorhub.CreatorAnalyticsActivity
import moj.feature.favourites.R
import moj.feature.favourites.ui.viewfavourites.details.FavouritesFragment
import moj.feature.search.SearchActivity
import moj.feature.search.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The shared click listener's branches, each clicked in the screen that sets it. */
@RunWith(RobolectricTestRunner::class)
class ClickDispatcherTest {
    private val app = RuntimeEnvironment.getApplication() as FullApplication

    /**
     * Launches the fragment the way the app does, through the launcher activity's extras. single()
     * fails if the launcher holds anything other than exactly one fragment.
     */
    private fun launch(fragment: Class<out Fragment>, args: Bundle): Fragment {
        val intent = Intent(app, FragmentLauncherActivity::class.java)
            .putExtra(FragmentLauncherActivity.EXTRA_FRAGMENT, fragment.name).putExtra(FragmentLauncherActivity.EXTRA_ARGS, args)
        val launcher = Robolectric.buildActivity(FragmentLauncherActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return launcher.supportFragmentManager.fragments.single()
    }

    /**
     * The comment presenter works in coroutines in its view scope, so one idle of the looper is
     * not enough. This loop idles and sleeps until every child job of that scope has completed or
     * 5 seconds have passed. On timeout it returns without failing, and the assertions then see
     * whatever state was reached.
     */
    private fun CommentFragment.settle() {
        val end = System.currentTimeMillis() + 5000
        while (presenter.viewScope.coroutineContext.job.children.any { !it.isCompleted } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
    }

    @Test
    fun theCommentSheetsReportBlocksTheAuthorsOfAllItsComments() {
        val sheet = launch(CommentFragment::class.java, Bundle().apply { putString("POST_ID", "p1"); putString("AUTHOR_ID", "u1") }) as CommentFragment
        sheet.settle()
        // Author ids are gathered before blocking, so the check compares against what the sheet
        // actually loaded; comments without data are skipped.
        val authors = sheet.presenter.comments.mapNotNull { it.commentData?.authorId }.toSet()
        (sheet.requireView() as ViewGroup).getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val block = sheet.childFragmentManager.findFragmentByTag("Multi report bottom sheet") as MultiBlockBottomSheet
        // The block sheet is told how many comments were loaded through its COUNT argument.
        assertEquals(sheet.presenter.comments.size, block.requireArguments().getInt("COUNT"))
        val buttons = block.requireView() as ViewGroup
        (0 until buttons.childCount).map { buttons.getChildAt(it) }.first { (it as? Button)?.text == "BLOCK" }.performClick()
        // Blocking runs in the presenter's scope again, so the test waits for it before reading
        // the service.
        sheet.settle()
        val service = (app.generatedComponent() as AppComponent).commentServiceProvider.get() as InMemoryCommentService
        // isNotEmpty keeps the check from passing on nothing, since containsAll on an empty set is
        // always true.
        assertTrue(authors.isNotEmpty() && service.blockedUsers.containsAll(authors))
    }

    @Test
    fun theCreatorHubsBackClosesIt() {
        val intent = CreatorAnalyticsActivity.createIntent(app, "profile", false, false, false, true, 0, null, false, null, false, false)
        val hub = Robolectric.buildActivity(CreatorAnalyticsActivity::class.java, intent).setup().get()
        val toolbar = hub.requireViewById<Toolbar>(moj.feature.creatorhub.R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(hub.isFinishing)
    }

    @Test
    fun theFavouritesVideosTabIsHighlightedAndShowsTheListsPosts() {
        val screen = launch(FavouritesFragment::class.java, Bundle().apply { putString("key_list_id", "collection") }) as FavouritesFragment
        assertTrue(screen.tabViews.getValue(FavouritesFragment.Tab.VIDEOS).isSelected)
        val posts = screen.childFragmentManager.findFragmentById(R.id.container_tab_favourites) as FavouritesPostsFragment
        assertEquals("collection", posts.listId)
    }

    @Test
    fun searchsCloseLeavesTheScreen() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val search = activity.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        (((search.requireView() as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0)).performClick()
        assertTrue(activity.isFinishing)
    }
}
