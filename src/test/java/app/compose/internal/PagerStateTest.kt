/*
 * Checks how the pager maps page numbers onto a list scroll state made of item sizes and a
 * viewport. Scrolling to a page sets the first visible index and a pixel offset, the current page
 * comes from which page is wholly in view, and pageOffset reports raw scroll in page units.
 */
package app.compose.internal

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** The example: a pager over four 400-pixel pages in a 400-pixel viewport. */
class PagerStateTest {
    private val pager = PagerStateImpl().apply {
        state.itemSizes = listOf(400, 400, 400, 400)
        state.viewportSize = 400
    }

    @Test
    fun scrollingToAPageMakesItCurrentAndAManualScrollShowsInTheOffset() = runBlocking {
        assertEquals(4, pager.pageCount)
        // A fraction of 0 puts page 2 exactly at the viewport's start, so it is wholly visible.
        pager.animateScrollToPage(2, 0f)
        assertEquals(2, pager.currentPage.value)
        assertNull(pager.targetPage.value)
        assertEquals(0f, pager.pageOffset)

        pager.dispatchRawDelta(-400f)
        // A -400 px delta over 400 px pages is -1 page.
        assertEquals(-1f, pager.pageOffset)
    }

    @Test
    fun aFractionOfAnUnseenPageNeedsAFullyVisibleOneAndStillClearsTheTarget() = runBlocking {
        pager.animateScrollToPage(1, 0.5f)
        // Page 1 scrolled by half: no page is whole in view, so the current page falls back to 0.
        assertEquals(0, pager.currentPage.value)
        assertEquals(1, pager.state.firstVisibleItemIndex)
        // Half of a 400 px page is 200 px into item 1.
        assertEquals(200, pager.state.firstVisibleItemScrollOffset)

        // Page 3 is the last page, so no further page fills the viewport; the call throws, yet the
        // target is still reset.
        assertThrows(NullPointerException::class.java) { runBlocking { pager.animateScrollToPage(3, 0.5f) } }
        assertNull(pager.targetPage.value)
    }
}
