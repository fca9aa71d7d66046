/*
 * Types into the composer's caption field and reads the suggestion list it shows. Each append
 * edits the caption's text directly, which drives the suggestion lookup. The rows helper idles the
 * main looper so list updates land, lays the list out and reads one text view from each visible
 * row. Picks are made by clicking the first row, and results are checked in both the field and the
 * view model's draft.
 */
package `in`.calvirio.sharechat.creation

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.calvirio.sharechat.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The composer's caption: a word after '#' lists the tags, one after '@' the users; a pick completes the word. */
@RunWith(RobolectricTestRunner::class)
class CaptionSuggestionsTest {
    /**
     * Only rows that are laid out become children, so the 1920 height caps how many rows are read.
     */
    private fun rows(list: RecyclerView, id: Int): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id)!!.text.toString() }
    }

    @Test
    fun aTagAndAUserPickedFromTheSuggestionsGoIntoTheCaptionAndTheDraft() {
        val compose = Robolectric.buildActivity(ComposeActivity::class.java).setup().get()
        val caption = compose.findViewById<EditText>(R.id.etCaption)!!
        val list = compose.findViewById<RecyclerView>(R.id.rvSuggestions)!!
        caption.text.append("Rainy day #MON")
        assertEquals(View.VISIBLE, list.visibility)
        // The lowercase tag matches the uppercase typed word, so matching ignores case.
        assertEquals(listOf("#monsoon"), rows(list, R.id.tv_tag_name))
        assertEquals(listOf("3 plays"), rows(list, R.id.tv_discuss_count))
        list.getChildAt(0).performClick()
        // The pick replaces the partial word and adds a trailing space, ready for the next word.
        assertEquals("Rainy day #monsoon ", caption.text.toString())
        assertEquals(View.GONE, list.visibility)
        assertEquals(listOf("#monsoon"), compose.viewModel.draft.captionTagsList)

        caption.text.append("with @rav")
        assertEquals(listOf("Ravi"), rows(list, R.id.tv_name))
        assertEquals(listOf("@ravi_cooks"), rows(list, R.id.tv_user_handle))
        list.getChildAt(0).performClick()
        // The picked user goes into the draft text as their handle, and the same user joins the
        // selected users.
        assertEquals("Rainy day #monsoon with @ravi_cooks ", compose.viewModel.draft.text)
        assertEquals(listOf("u2"), compose.viewModel.tagAndFriendSelectionUtils.selectedUsers.map { it.user.userId })

        // A word with no match shows no list.
        caption.text.append("#zzz")
        assertEquals(View.GONE, list.visibility)
    }
}
