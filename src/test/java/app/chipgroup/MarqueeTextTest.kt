/*
 * Renders MarqueeText in a ComposeView and checks which subcompose slots its latest measure pass
 * created. show() idles the main looper so composition and layout run, then returns whether
 * onClick fired. The text is 2,000 characters, wider than the screen, and is shown once without
 * and once with the see-more label.
 */
package app.chipgroup

import android.os.Looper
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The example: a marquee in a compose view, with text wider than the screen, and the same text cut short by its see-more label. */
@RunWith(RobolectricTestRunner::class)
class MarqueeTextTest {
    private fun show(text: String, showMore: Boolean): Boolean {
        var clicked = false
        ComposeView(RuntimeEnvironment.getApplication()).setContent { _: compose.runtime.Composer, _: Int ->
            MarqueeText(text, showMore = showMore, onClick = { clicked = true })
        }
        shadowOf(Looper.getMainLooper()).idle()
        return clicked
    }

    @Test
    fun croppedTextCallsBackAndFittingTextIsLaidOutAgainInItsBounds() {
        // Without see-more, the text does not fit, so onClick fires and only the main text slot is
        // composed.
        assertTrue(show("word ".repeat(400), false))
        // last holds the scope of the most recent measure pass, so each read has to follow the
        // show it belongs to.
        val cropped = SubcomposeMeasureScope.last!!
        assertEquals(listOf("MainText"), cropped.slots.keys.toList())

        // With see-more, long text is cut to 49 characters and its label, which fits.
        assertFalse(show("word ".repeat(400), true))
        val fitting = SubcomposeMeasureScope.last!!
        assertEquals(listOf("MainText", "SecondaryText"), fitting.slots.keys.toList())
    }
}
