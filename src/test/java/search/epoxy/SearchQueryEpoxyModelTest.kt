/*
 * Hand-builds UserSearchItemBinding, a layout that also carries a follow button, and calls g with
 * SearchQueryEpoxyModel instances on one holder. The first query has surrounding spaces, the
 * delete and small-logo flags, and both tap handlers. The row must show the trimmed text and both
 * icons, hide the follow button, and pass the item to each tap in the order tapped.
 */
package search.epoxy

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.search.databinding.UserSearchItemBinding
import moj.feature.search.ui.all.SearchFollowButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import search.SearchComponentType
import search.SearchItem

/** A query row of the search results: its text, the delete icon and the small logo, and its taps. */
@RunWith(RobolectricTestRunner::class)
class SearchQueryEpoxyModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val binding = UserSearchItemBinding(
        ConstraintLayout(context), SearchFollowButton(context, null), ImageView(context), ImageView(context),
        AppCompatImageView(context), AppCompatImageView(context), LinearLayoutCompat(context),
        TextView(context), TextView(context), TextView(context),
    )
    private val holder = SearchItemHolder().also { it.binding = binding }

    @Test
    fun aDeletableQueryShowsItsIconsAndHandsItsItemToTheTaps() {
        val item = SearchItem.QueryItem("cats", SearchComponentType.AUTOCOMPLETE)
        val taps = mutableListOf<String>()
        // The shown text is the trimmed query. The handlers receive the item, so the taps report
        // the item's query, not the padded string.
        val model = SearchQueryEpoxyModel().setItem(item).setQuery("  cats ").setShowDelete(true).setShowSmallLogo(true)
            .setOnDeleteClick { taps += "delete ${it.query}" }
            .setOnQueryClick { taps += "open ${it.query}" }
        model.g(holder)
        assertEquals("cats", binding.tvTitleSearch.text.toString())
        assertEquals(View.VISIBLE, binding.ivSearchLogoSmall.visibility)
        assertEquals(View.VISIBLE, binding.ivDeleteSearch.visibility)
        // The follow button is part of this layout but stays GONE for a query row.
        assertEquals(View.GONE, binding.btnFollow.visibility)
        binding.ivDeleteSearch.performClick()
        binding.rootView.performClick()
        // The delete tap and the row tap each fire their own handler once, in the order performed.
        assertEquals(listOf("delete cats", "open cats"), taps)

        // Reused for a query that can't be deleted, the row hides both icons again.
        SearchQueryEpoxyModel().setItem(item).setQuery("dogs").setShowSmallLogo(true).g(holder)
        // setShowSmallLogo(true) was passed here, yet the logo is GONE, so the small-logo flag
        // alone does not show it.
        assertEquals(View.GONE, binding.ivSearchLogoSmall.visibility)
        assertEquals(View.GONE, binding.ivDeleteSearch.visibility)
    }
}
