/*
 * Hand-builds the header binding and holder, then calls g twice on the same holder with different
 * header models. The first model sets a title string and a more-click action: the title and a See
 * all button show, and one tap runs the action once. The second model uses a string resource, no
 * action and no top padding.
 */
package search.epoxy

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.search.databinding.LayoutSearchAllHeaderItemBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The header above a group of search results: its title, and a "more" button only when it can open more. */
@RunWith(RobolectricTestRunner::class)
class SearchAllHeaderEpoxyModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val views = LayoutSearchAllHeaderItemBinding(ConstraintLayout(context), TextView(context), AppCompatTextView(context), View(context))
    private val holder = SearchAllHeaderEpoxyModel.SearchAllHeaderHolder().also { it.views = views }

    @Test
    fun theMoreButtonShowsOnlyWithAnActionAndRunsIt() {
        var opened = 0
        SearchAllHeaderEpoxyModelImpl().apply {
            title = "Accounts"
            onMoreClick = object : ev0.a_2<kotlin.Unit> {
                override fun invoke(): kotlin.Unit? = null.also { opened++ }
            }
        }.g(holder)
        assertEquals("Accounts", views.tvSearchHeader.text.toString())
        assertEquals("See all", views.tvSearchMoreBtn.text.toString())
        views.tvSearchMoreBtn.performClick()
        assertEquals(1, opened)

        // The holder is reused, so the earlier title, button and action must not carry over. The
        // button becomes INVISIBLE, keeping its space, while the padding view becomes GONE.
        SearchAllHeaderEpoxyModelImpl().apply { titleRes = android.R.string.ok; showTopPadding = false }.g(holder)
        assertEquals(context.getString(android.R.string.ok), views.tvSearchHeader.text.toString())
        assertEquals(View.INVISIBLE, views.tvSearchMoreBtn.visibility)
        assertEquals(View.GONE, views.viewTopPadding.visibility)
    }
}
