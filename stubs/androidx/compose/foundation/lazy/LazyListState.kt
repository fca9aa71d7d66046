// Stand-in: Compose foundation's LazyListState (Compose is not served here). Nothing lays the list
// out, so its host gives the items' sizes and the viewport's; the state places the items from the
// first visible one and its scroll offset, and scrolls over them as the real list does.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState

interface LazyListItemInfo {
    val index: Int
    val offset: Int
    val size: Int
}

interface LazyListLayoutInfo {
    val visibleItemsInfo: List<LazyListItemInfo>
    val totalItemsCount: Int
    val viewportEndOffset: Int
}

class LazyListState(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) : ScrollableState {
    var firstVisibleItemIndex = firstVisibleItemIndex
        private set
    var firstVisibleItemScrollOffset = firstVisibleItemScrollOffset
        private set

    /** Each item's size along the list, as laid out. */
    var itemSizes: List<Int> = emptyList()

    /** The viewport's size along the list. */
    var viewportSize = 0

    override var isScrollInProgress = false
        private set

    private data class Item(override val index: Int, override val offset: Int, override val size: Int) : LazyListItemInfo

    val layoutInfo: LazyListLayoutInfo
        get() {
            val items = mutableListOf<LazyListItemInfo>()
            var offset = -firstVisibleItemScrollOffset
            var index = firstVisibleItemIndex
            while (index < itemSizes.size && offset < viewportSize) {
                items += Item(index, offset, itemSizes[index])
                offset += itemSizes[index++]
            }
            return object : LazyListLayoutInfo {
                override val visibleItemsInfo = items
                override val totalItemsCount = if (viewportSize > 0) itemSizes.size else 0
                override val viewportEndOffset = viewportSize
            }
        }

    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) {
        firstVisibleItemIndex = index.coerceIn(0, maxOf(itemSizes.size - 1, 0))
        firstVisibleItemScrollOffset = 0
        dispatchRawDelta(scrollOffset.toFloat())
    }

    /**
     * scrollPriority is ignored and nothing is locked, whereas Compose runs the block under a
     * MutatorMutex that cancels a lower-priority scroll.
     */
    override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) {
        isScrollInProgress = true
        try {
            object : ScrollScope {
                override fun scrollBy(pixels: Float) = dispatchRawDelta(pixels)
            }.block()
        } finally {
            isScrollInProgress = false
        }
    }

    /** Moves the content by delta pixels (positive scrolls forward), no further than its ends; returns what was used. */
    override fun dispatchRawDelta(delta: Float): Float {
        val start = position()
        val end = maxOf(itemSizes.sum() - viewportSize, 0)
        var target = (start + delta.toInt()).coerceIn(0, end)
        val used = target - start
        var index = 0
        while (index < itemSizes.size - 1 && target >= itemSizes[index]) target -= itemSizes[index++]
        firstVisibleItemIndex = index
        firstVisibleItemScrollOffset = target
        return used.toFloat()
    }

    private fun position() = itemSizes.take(firstVisibleItemIndex).sum() + firstVisibleItemScrollOffset

    override val canScrollForward: Boolean get() = position() < itemSizes.sum() - viewportSize

    override val canScrollBackward: Boolean get() = position() > 0
}
