/*
 * Feeds two SearchCursor guides into SearchResultGuideController and waits until its adapter holds
 * both models. The models appear only after posted work runs, so the loop idles the main looper
 * between 20 ms sleeps for up to ten seconds. Each GuideEpoxyModel is then passed with g to a
 * holder set up from a plain text view. Taps must report the guide's title together with its index
 * in the list.
 */
package search.epoxy

import android.graphics.Color
import android.os.Looper
import androidx.appcompat.widget.AppCompatTextView
import moj.feature.search.ui.all.epoxy.SearchResultGuideController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import search.SearchResultGuideVariant
import searchdata.SearchModels.SearchCursor

/** The guide chips above the search results: one chip per guide, styled by selection, a tap reports the guide and its place. */
@RunWith(RobolectricTestRunner::class)
class SearchResultGuideControllerTest {
    @Test
    fun eachGuideBecomesAChipThatReportsItsGuideAndPosition() {
        val picked = mutableListOf<Pair<String, Int>>()
        // SearchResultGuideVariant(2) selects design type 2. The callback records pairs of title
        // and position.
        val controller = SearchResultGuideController(SearchResultGuideVariant(2)) { guide, position -> picked += guide.title to position }
        val guides = listOf(SearchCursor("All", true), SearchCursor("Accounts", false))
        controller.setData(guides)
        val deadline = System.currentTimeMillis() + 10_000
        while (controller.adapter.itemCount < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // copyOfModels keeps the order of the guides passed to setData.
        val chips = controller.adapter.copyOfModels.map { it as GuideEpoxyModel }
        assertEquals(listOf("All", "Accounts"), chips.map { it.title })

        val context = RuntimeEnvironment.getApplication()
        val holders = chips.map { chip -> GuideModelBase.GuideViewHolder().also { it.a(AppCompatTextView(context)); chip.g(it) } }
        // Design type 2 outlines the selected chip in white.
        assertEquals(Color.WHITE, holders[0].binding.secondaryTv.currentTextColor)
        // The second chip is tapped first. The recorded positions 1 then 0 show that each chip
        // reports its own index, not the tap order.
        holders[1].binding.secondaryTv.performClick()
        holders[0].binding.secondaryTv.performClick()
        assertEquals(listOf("Accounts" to 1, "All" to 0), picked)
    }
}
