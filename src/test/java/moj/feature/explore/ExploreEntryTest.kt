/*
 * One Robolectric test walks from the home screen to search. It shows the explore tooltip by
 * setting the shared view model's flag, clicks the explore entry, then builds the recorded
 * FragmentLauncherActivity intent to reach the explore screen's search bar. Each hop is checked
 * through the intent the shadow recorded, because Robolectric never launches the next activity
 * itself.
 */
package moj.feature.explore

import android.os.Looper
import android.view.View
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity
import `in`.calvirio.sharechat.home.HomeActivity
import `in`.calvirio.sharechat.home.videohomefeed.VideoHomeContainerFragment
import moj.feature.explore.ui.compose.ExploreFragmentV2
import moj.feature.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home's explore entry (and the feed's tooltip over it) opens the explore screen, whose search bar opens search. */
@RunWith(RobolectricTestRunner::class)
class ExploreEntryTest {
    @Test
    fun theHomesExploreEntryLeadsToSearch() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The feed's tooltip (at its third page) shows over the entry.
        val container = home.supportFragmentManager.fragments.filterIsInstance<VideoHomeContainerFragment>().single()
        // Setting the flag and idling the looper is enough for the container to show its tooltip
        // popup.
        container.getSharedViewModel().showExploreTooltip.value = true
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(container.exploreTooltip!!.isShowing)
        home.requireViewById<View>(R.id.tv_explore).performClick()
        val explore = shadowOf(home).nextStartedActivity
        // Explore is a fragment shown by the generic launcher, so the intent is checked by the
        // fragment class name in its extra rather than by its component.
        assertEquals(ExploreFragmentV2::class.java.name, explore.getStringExtra(FragmentLauncherActivity.EXTRA_FRAGMENT))

        val launcher = Robolectric.buildActivity(FragmentLauncherActivity::class.java, explore).setup().get()
        launcher.requireViewById<View>(R.id.explore_search_bar).performClick()
        // The search bar starts SearchActivity directly, with no fragment launcher in between.
        assertEquals(SearchActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
    }
}
