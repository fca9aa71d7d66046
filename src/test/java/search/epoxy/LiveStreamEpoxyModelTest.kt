/*
 * Builds LayoutSearchLiveStreamBinding by hand from plain views and places it in a
 * LiveStreamHolder. g is then called on LiveStreamEpoxyModelImpl with that holder, and the views
 * are read back. The first test covers a full row and then, on a fresh binding, a row with an
 * unrecognised badge value and no link. The second test reuses one holder for a row with a link
 * and then one without, so a later tap must reach nothing.
 */
package search.epoxy

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.search.databinding.LayoutSearchLiveStreamBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sharechat.library.cvo.LiveStreamEpoxyFieldModel

/** A live stream in the search results: host, game and viewers, the verified badge, and a tap that opens its link. */
@RunWith(RobolectricTestRunner::class)
class LiveStreamEpoxyModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val views = LayoutSearchLiveStreamBinding(
        ConstraintLayout(context), AppCompatImageView(context), AppCompatImageView(context),
        TextView(context), TextView(context), TextView(context), TextView(context),
    )
    /**
     * The holder is a field, so both calls in the second test share it and its views.
     */
    private val holder = LiveStreamEpoxyModel.LiveStreamHolder().also { it.views = views }

    @Test
    fun aLiveRowShowsItsHostAndOpensItsLinkWhileAnUnknownBadgeShowsNone() {
        val opened = mutableListOf<String>()
        val row = LiveStreamEpoxyModelImpl().apply {
            // The handle has spaces on both ends. The shown name is trimmed and gets a leading
            // at-sign, and the count gains a watching suffix, giving 12 watching.
            fieldModel = LiveStreamEpoxyFieldModel(handleName = " riya ", gameTitle = "Chess", watchCount = "12", profileBadge = 1, liveStreamLink = "calvirio://live/7")
            // The callback receives the item and the link. This recorder keeps only the link and
            // returns null.
            onClick = object : ev0.p_2<search.SearchItem.LiveStreamItem, String, kotlin.Unit> {
                override fun invoke(item: search.SearchItem.LiveStreamItem, link: String): kotlin.Unit? = null.also { opened += link }
            }
        }
        row.g(holder)
        assertEquals("@riya", views.tvName.text.toString())
        assertEquals("12 watching", views.tvWatchCount.text.toString())
        assertEquals(View.VISIBLE, views.ivProfileBadge.visibility)
        views.root.performClick()
        assertEquals(listOf("calvirio://live/7"), opened)

        val plain = ConstraintLayout(context)
        val other = LayoutSearchLiveStreamBinding(plain, AppCompatImageView(context), AppCompatImageView(context),
            TextView(context), TextView(context), TextView(context), TextView(context))
        // Badge value 9 leaves the badge INVISIBLE, not GONE. With no link, the root gets no click
        // listener at all.
        LiveStreamEpoxyModelImpl().apply { fieldModel = LiveStreamEpoxyFieldModel(profileBadge = 9) }
            .g(LiveStreamEpoxyModel.LiveStreamHolder().also { it.views = other })
        assertEquals(View.INVISIBLE, other.ivProfileBadge.visibility)
        assertFalse(plain.hasOnClickListeners())
    }

    @Test
    fun aRecycledRowWhoseStreamHasNoLinkOpensNoStream() {
        val opened = mutableListOf<String>()
        fun row(link: String?) = LiveStreamEpoxyModelImpl().apply {
            fieldModel = LiveStreamEpoxyFieldModel(liveStreamLink = link)
            onClick = object : ev0.p_2<search.SearchItem.LiveStreamItem, String, kotlin.Unit> {
                override fun invoke(item: search.SearchItem.LiveStreamItem, link: String): kotlin.Unit? = null.also { opened += link }
            }
        }
        row("calvirio://live/7").g(holder)
        // Same holder, null link: the listener set up for the first row must not survive, or the
        // tap below would record the old link.
        row(null).g(holder)
        views.root.performClick()
        assertEquals(emptyList<String>(), opened)
    }
}
