/*
 * Builds a real RecyclerView around SuggestionAdapter, then measures and lays it out at 1080x1920
 * so its view holders get created and bound, and then reads and clicks row views. The row click
 * listener and the two Function3 callbacks, labelled item and follow, all write into the shared
 * taps list, so one comparison checks the order of callbacks. The fourth constructor argument,
 * followEnabled, decides together with the user's follow state which Function3 callback a
 * follow-button tap reaches.
 */
package suggestion2

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search2.SearchAutocompleteItem
import app.search2.SearchAutocompleteItem.SearchItemType2
import listener.ViewHolderClickListener
import moj.feature.search.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import search.SearchItem

/** The suggestions under the search box: a row per suggestion, a follow button for users, taps handed on. */
@RunWith(RobolectricTestRunner::class)
class SuggestionAdapterTest {
    private val taps = mutableListOf<String>()

    /**
     * Each recorder logs its label, the user id, isFollowed and the position, so a tap's route and
     * the user it carried are both visible; it returns null for its Unit result.
     */
    private fun recorder(name: String) = object : functions.Function3<SearchAutocompleteItem, SearchItem.UserItem, Int, kotlin.Unit> {
        override fun invoke(item: SearchAutocompleteItem, user: SearchItem.UserItem, position: Int): kotlin.Unit? {
            taps += "$name ${user.data.user.id} followed=${user.data.user.isFollowed} at $position"
            return null
        }
    }

    private fun rows(followEnabled: Boolean, items: List<SearchAutocompleteItem>): RecyclerView {
        // The row listener logs the title and position, which tells row taps apart from
        // follow-button taps.
        val adapter = SuggestionAdapter(ViewHolderClickListener<SearchAutocompleteItem> { position, item -> taps += "row ${item.title} at $position" },
            recorder("item"), recorder("follow"), followEnabled)
        // Items are added before the adapter is attached, so the first layout binds them without
        // any notify call.
        adapter.items.addAll(items)
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        FrameLayout(context).addView(list)
        // The exact measure plus layout makes LinearLayoutManager create and bind holders; without
        // them findViewHolderForAdapterPosition finds nothing and row() fails on the !!.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /**
     * This works only for laid-out positions, and the tests use at most two rows.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun rowsShowTheirSuggestionAndHandTapsOn() {
        val list = rows(true, listOf(
            SearchAutocompleteItem(SearchItemType2.TAG, "rain", ctaText = "See posts"),
            SearchAutocompleteItem(SearchItemType2.USER, "Asha", id = "u1", subTitle = "@asha", ctaText = "Open", image = "pic", followedByMe = 1),
        ))
        val tag = list.row(0)
        // The title "rain" is expected to be shown as "#rain" for a TAG row.
        assertEquals("#rain", tag.requireViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.GONE, tag.requireViewById<View>(R.id.tv_subtitle).visibility)
        assertEquals(View.VISIBLE, tag.requireViewById<View>(R.id.tv_cta).visibility)
        assertEquals(View.GONE, tag.requireViewById<View>(R.id.btn_follow).visibility)

        // A user row shows the follow button in place of the call to action.
        val user = list.row(1)
        assertEquals(View.GONE, user.requireViewById<View>(R.id.tv_cta).visibility)
        assertEquals(View.VISIBLE, user.requireViewById<View>(R.id.btn_follow).visibility)
        // Enabled list and already-followed user: the follow tap reaches the item callback, logged
        // as followed=true at position 1, and the row tap follows it.
        user.requireViewById<View>(R.id.btn_follow).performClick()
        user.performClick()
        assertEquals(listOf("item u1 followed=true at 1", "row Asha at 1"), taps)
    }

    @Test
    fun aFollowTapGoesToTheFollowCallbackUnlessTheButtonOffersAMessage() {
        val items = listOf(
            SearchAutocompleteItem(SearchItemType2.USER, "Asha", id = "u1", followedByMe = 1),
            SearchAutocompleteItem(SearchItemType2.USER, "Ravi", id = "u2", followedByMe = 0),
        )
        // Trace over both tests: disabled list with followed u1 goes to follow, and enabled list
        // with unfollowed u2 goes to follow. The only case that leaves follow is enabled plus
        // followed, seen in the previous test.
        val disabled = rows(false, items)
        disabled.row(0).requireViewById<View>(R.id.btn_follow).performClick()
        val enabled = rows(true, items)
        enabled.row(1).requireViewById<View>(R.id.btn_follow).performClick()
        assertEquals(listOf("follow u1 followed=true at 0", "follow u2 followed=false at 1"), taps)
    }
}
