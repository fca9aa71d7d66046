/*
 * Checks the search row's follow button across state changes, reading the label and background
 * straight from the view after each setState.
 */
package moj.feature.search

import android.graphics.drawable.ColorDrawable
import app.ui.dialog.FollowButton.FollowState2
import moj.feature.search.ui.all.SearchFollowButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The search row's follow button: in the message state it shows its label only without an active drawable. */
@RunWith(RobolectricTestRunner::class)
class SearchFollowButtonTest {
    private val button = SearchFollowButton(RuntimeEnvironment.getApplication(), null)

    @Test
    fun messageStateShowsTheLabelOnlyWithoutAnActiveDrawable() {
        // Before any setState the button shows the follow label.
        assertEquals("Follow", button.text.toString())
        button.setState(FollowState2.Message2.INSTANCE)
        assertEquals("Message", button.text.toString())

        // Once drawableActive is set, the message state drops its label and uses that same
        // drawable object as the background; assertSame checks identity, not equality.
        val active = ColorDrawable(0xFF00FF00.toInt())
        button.drawableActive = active
        button.setState(FollowState2.Message2.INSTANCE)
        assertEquals("", button.text.toString())
        assertSame(active, button.background)

        // Other states keep their own label.
        button.setState(FollowState2.Followed.INSTANCE)
        assertEquals("Following", button.text.toString())
    }
}
