/*
 * Tests how QuadTextBinding shows an InsightViewModel.InsightModel. setListener fills four texts
 * and a colour, hides the figures in the empty state, and sets the row's top margin to 40 dp or 24
 * dp.
 */
package app.ui.binding5

import analytics.InsightViewModel
import android.graphics.Color
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Example of an insight row's binding: texts, colour and top margin from the insight. */
@RunWith(RobolectricTestRunner::class)
class ItemAnalyticsInsightBindingTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Inflated against a RecyclerView parent without attaching, so the layout params are those of
     * a RecyclerView item.
     */
    private val binding = QuadTextBinding.inflate(LayoutInflater.from(context), RecyclerView(context).apply {
        layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
    }, false)

    private fun bind(model: InsightViewModel.InsightModel?) {
        // New params are set before every bind, so a margin from an earlier bind never carries
        // over.
        binding.root.layoutParams = RecyclerView.LayoutParams(10, 10)
        binding.setListener(model)
        // Runs binding work posted to the main looper before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Margins are compared in pixels, with 40 dp being 40 * density.
     */
    private val density = context.resources.displayMetrics.density

    @Test
    fun anInsightFillsTheRowAndTheEmptyStateHidesItsFigures() {
        bind(InsightViewModel.InsightModel("Views", "1.2K", "+12%", Color.GREEN, "Last 7 days"))
        assertEquals(listOf("1.2K", "+12%", "Last 7 days", "Views"),
            listOf(binding.firstText, binding.secondText, binding.thirdText, binding.fourthText).map { it.text.toString() })
        assertEquals(Color.GREEN, binding.secondText.currentTextColor)
        assertEquals((40 * density).toInt(), (binding.root.layoutParams as RecyclerView.LayoutParams).topMargin)

        bind(InsightViewModel.InsightModel("Views", null, null, 0, null, emptyState = true))
        assertEquals(View.GONE, binding.firstText.visibility)
        // The empty state alone gives 24 dp, and with playEmptyState the margin returns to 40 dp.
        assertEquals((24 * density).toInt(), (binding.root.layoutParams as RecyclerView.LayoutParams).topMargin)
        bind(InsightViewModel.InsightModel("Views", null, null, 0, null, emptyState = true, playEmptyState = true))
        assertEquals((40 * density).toInt(), (binding.root.layoutParams as RecyclerView.LayoutParams).topMargin)
    }
}
