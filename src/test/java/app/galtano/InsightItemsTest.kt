/*
 * Binds TimeBannerItem and ZeroStateItem into bindings inflated without a parent, then checks the
 * text shown, what a tap calls back and how isSameItem matches rows. The callbacks are lambdas
 * that record their calls in a list or a counter, so taps can be observed.
 */
package app.galtano

import android.view.LayoutInflater
import android.view.View
import app.galtano.fragments.PostInsightRetryAction
import app.galtano.fragments.PostInsightUpdateCallback
import app.galtano.items.TimeBannerItem
import app.galtano.items.ZeroStateItem
import app.ui.binding5.ConstraintTextBinding
import app.ui.binding5.UserInfoBinding
import insights.InsightInfo
import insights.InsightTimeUpdate
import insights.ZeroStateOfSpot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The post insights' banner and empty-state rows: what they show, their taps, and which rows are the same item. */
@RunWith(RobolectricTestRunner::class)
class InsightItemsTest {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun theBannerShowsItsTextAndATapShowsItsInfo() {
        val info = InsightInfo("Updated", "Insights refresh every hour")
        val shown = mutableListOf<InsightInfo>()
        // The banner's description is null, so it shows empty text, and its info goes to the
        // callback when tapped.
        val item = TimeBannerItem(InsightTimeUpdate(null, info, true), PostInsightUpdateCallback { shown.add(it) })
        val binding = ConstraintTextBinding.inflate(inflater, null)
        item.bindItem(binding, 0)
        assertEquals("", binding.text.text.toString())
        binding.root.performClick()
        // The tap hands over the banner's own info object.
        assertEquals(listOf(info), shown)
        // Rows are the same item when their descriptions are, whatever their info.
        assertTrue(item.isSameItem(TimeBannerItem(InsightTimeUpdate(null, null, false), PostInsightUpdateCallback {})))
        assertFalse(item.isSameItem(TimeBannerItem(InsightTimeUpdate("1h ago", info, true), PostInsightUpdateCallback {})))
    }

    @Test
    fun theEmptyStateShowsItsTextAndItsButtonRetries() {
        var retries = 0
        // The last field, Retry, is set, and the button is expected to show.
        val item = ZeroStateItem(ZeroStateOfSpot("No views yet", null, "Share your post", "Retry"), PostInsightRetryAction { retries++ })
        val binding = UserInfoBinding.inflate(inflater, null)
        item.bindItem(binding, 0)
        assertEquals("No views yet", binding.title.text.toString())
        assertEquals(View.VISIBLE, binding.cta.visibility)
        binding.cta.performClick()
        assertEquals(1, retries)
        // A row with the same title matches even when every other field differs.
        assertTrue(item.isSameItem(ZeroStateItem(ZeroStateOfSpot("No views yet", "x", null, null), PostInsightRetryAction {})))
        // A banner whose text equals the title still does not match, so the kind of row counts as
        // well as its text.
        assertFalse(item.isSameItem(TimeBannerItem(InsightTimeUpdate("No views yet", null, false), PostInsightUpdateCallback {})))
    }
}
