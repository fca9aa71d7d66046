/*
 * Makes a LazyListState act as a pager by exposing the page count, current page and fractional
 * page offset as Compose state. Scrolling and raw deltas go straight to the wrapped list state.
 * animateScrollToPage records targetPage and positions the list with scrollToItem. Its finally
 * block calls syncCurrentPage, which sets currentPage from the first fully visible item and clears
 * targetPage. pageCount and pageOffset are derived from layout info, so they update after each
 * layout pass.
 */
package app.compose.internal

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import kotlin.math.roundToInt

class PagerStateImpl(initialPage: Int = 0) : ScrollableState {

    val state = LazyListState(initialPage)

    val currentPage = mutableStateOf(initialPage)

    /**
     * Counts every item in the list, not only the visible ones.
     */
    val pageCount: Int by derivedStateOf {
        state.layoutInfo.totalItemsCount
    }

    // Distance of the fully visible page from the current page, plus how far it is scrolled out
    val pageOffset: Float by derivedStateOf {
        // Example: the first fully visible item has index 3 and offset 0, and currentPage is 2, so
        // the result is 3 + 0 - 2 = 1.0. The fraction is clamped to 0..1, and the result is 0 when
        // no item is fully visible.
        currentPageInfo?.let { info ->
            info.index.toFloat() + (currentPageInfo?.let {
                (-it.offset).toFloat().div(it.size).coerceIn(0f, 1f)
            } ?: 0f) - currentPage.value
        } ?: 0f
    }

    /**
     * Holds the requested page while animateScrollToPage runs; syncCurrentPage sets it back to
     * null.
     */
    val targetPage = mutableStateOf<Int?>(null)

    val settledPage = mutableStateOf<Int?>(null)

    override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) {
        state.scroll(scrollPriority, block)
    }

    suspend fun animateScrollToPage(page: Int, pageOffsetFraction: Float) {
        try {
            targetPage.value = page
            // Fractions this small are treated as no offset
            if (pageOffsetFraction <= 0.005f) {
                state.scrollToItem(page, 0)
            } else {
                // If the target is already laid out, its own size sets the offset. For example,
                // size 1000 and fraction 0.25 give an offset of 250 px.
                state.layoutInfo.visibleItemsInfo.firstOrNull { it.index == page }
                    ?.let { info ->
                        state.scrollToItem(page, (info.size * pageOffsetFraction).roundToInt())
                    }
                    ?: run {
                        // Falls back to the size of the current page. The !! throws when no item
                        // is fully visible.
                        val currentItemSize = currentPageInfo!!.size
                        state.scrollToItem(page, (currentItemSize * pageOffsetFraction).roundToInt())
                        // Once the target page is laid out its real size may differ, so correct the offset
                        val pageSize = state.layoutInfo.visibleItemsInfo.first {
                            it.index == page
                        }.size
                        // A second scroll happens only when the sizes differ.
                        if (pageSize != currentItemSize) {
                            state.scrollToItem(page, (pageSize * pageOffsetFraction).roundToInt())
                        }
                    }
            }
        } finally {
            // Runs even if the scroll throws or is cancelled, so currentPage and targetPage never
            // keep stale values.
            syncCurrentPage()
        }
    }

    // First item lying entirely inside the viewport
    val currentPageInfo: LazyListItemInfo?
        get() = state.layoutInfo.visibleItemsInfo.asSequence()
            .filter { it.offset >= 0 && it.offset + it.size <= state.layoutInfo.viewportEndOffset }
            .firstOrNull()

    fun syncCurrentPage() {
        // Falls back to page 0 when no item is fully inside the viewport.
        currentPage.value = currentPageInfo?.index ?: 0
        targetPage.value = null
    }

    /**
     * Returns true at any position, without checking the list bounds.
     */
    override val canScrollBackward: Boolean
        get() = true

    override val canScrollForward: Boolean
        get() = true

    override val isScrollInProgress: Boolean
        get() = state.isScrollInProgress

    override fun dispatchRawDelta(delta: Float): Float = state.dispatchRawDelta(delta)

    override fun toString(): String {
        return "PagerState(pageCount=$pageCount, currentPage=$currentPage, currentPageOffset=$pageOffset)"
    }

    companion object {
        /**
         * Saves only currentPage; the pager is rebuilt from that page, and targetPage and
         * settledPage start empty.
         */
        val Saver: Saver<PagerStateImpl, *> = listSaver(
            save = { listOf(it.currentPage.value) },
            restore = { PagerStateImpl(initialPage = it[0]) }
        )
    }
}
