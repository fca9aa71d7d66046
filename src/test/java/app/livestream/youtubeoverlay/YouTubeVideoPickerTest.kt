/*
 * Composes YouTubeVideoPicker under a root EmittedNode and checks the nodes each row emits. Rows
 * are read back as the root's children, their texts in composition order, and a tap is simulated
 * by clicking the row's clickable modifier. The view model passed in receives what the tap
 * selects.
 */
package app.livestream.youtubeoverlay

import androidx.compose.foundation.e_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.EmittedNode
import app.livestream8.YouTubeItem
import app.livestream8.YouTubeThumbnail
import compose.runtime.ComposerImpl
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The host's video picker: each row's texts, the ISO 8601 duration badge, and a tap that shows the video. */
@RunWith(RobolectricTestRunner::class)
class YouTubeVideoPickerTest {
    /**
     * Every video gets a description built from its title, a thumbnail, and an optional duration
     * and view count.
     */
    private fun video(title: String, duration: String?, views: Long? = null) =
        YouTubeItem(title, "About $title", YouTubeThumbnail("https://img.test/$title.jpg"), duration, views)

    /** Composes the picker; each row's texts in order (badge, title, description, views). */
    private fun rows(videos: List<YouTubeItem>, viewModel: YouTubeOverlayViewModel2): List<EmittedNode> {
        val root = EmittedNode("root", Modifier, null)
        root.runContent { YouTubeVideoPicker(videos, viewModel, ComposerImpl(MainScope())) }
        return root.children
    }

    /**
     * Text nodes anywhere under the row, in composition order.
     */
    private fun EmittedNode.texts() = all().filter { it.kind == "Text" }.map { it.text }

    @Test
    fun rowShowsTheVideoAndATapShowsItOverTheStream() {
        val live = video("Live set", "PT1H2M3S", 12_345L)
        val viewModel = YouTubeOverlayViewModel2()
        val row = rows(listOf(live, video("Intro", "PT4M5S")), viewModel)[0]

        // PT1H2M3S is shown as 01:02:03, and 12 345 views round to 12.3K.
        assertEquals(listOf("01:02:03", "Live set", "About Live set", "12.3K views"), row.texts())
        assertEquals("Live set", row.all().single { it.kind == "Image" }.text)

        // Clicking fills the overlay state with this video and makes it visible with the video's
        // title.
        row.modifier.elements.filterIsInstance<e_2.Clickable>().single().performClick()
        val state = viewModel.state.value
        assertEquals(live, state.video)
        assertEquals(true, state.isVisible)
        assertEquals("Live set", state.title)
    }

    @Test
    fun durationBadgeFollowsTheIsoParts() {
        val durations = listOf("P1DT2H", "PT5M", "PT45S", "P1D", "PT99999999999S", null)
        // The first text of each row is the badge when one is shown, otherwise the title.
        val badges = rows(durations.map { video("v", it) }, YouTubeOverlayViewModel2()).map { it.texts().first() }
        // Days without T don't match (an empty badge); a part too long for an int falls back to 00:00:00; no duration, no badge.
        assertEquals(listOf("01:02:", "05:", "45", "", "00:00:00", "v"), badges)
    }
}
