/*
 * Drives paging for a RecyclerView. On every scroll it counts the visible and total items and
 * calls the subclass's loadNextPage with the next page number when the first visible position
 * comes within visibleThreshold of the end. The loading flag gates these requests: it is set after
 * each request and cleared only when the total count rises above the count remembered at the last
 * rise. The constructor chosen decides whether a linear or a grid manager supplies the first
 * visible position. reset restarts paging at page 1.
 */
package app.deeplink

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.PostListAdapter
import app.util7.recordException

abstract class PostScrollListener : RecyclerView.OnScrollListener {
    /**
     * Total count at the point loading last ended; a larger total means new items arrived.
     */
    private var previousTotalItemCount: Int
    private var firstVisibleItem: Int
    private var visibleItemCount: Int
    private var totalItemCount: Int
    var lastPositions: IntArray?
    private var ended: Boolean
    private var loading: Boolean
    private var currentPage: Int
    private var layoutManager: RecyclerView.LayoutManager?
    private var isGridLayout: Boolean
    private var visibleThreshold: Int
    private var isLinearLayout: Boolean

    constructor(linearLayoutManager: LinearLayoutManager) : super() {
        previousTotalItemCount = 0
        firstVisibleItem = 0
        visibleItemCount = 0
        totalItemCount = 0
        lastPositions = null
        // Starting with loading true means no request until the total exceeds 0, so an empty list
        // never triggers page 2.
        loading = true
        currentPage = 1
        visibleThreshold = 3
        ended = false
        layoutManager = linearLayoutManager
        isGridLayout = false
        isLinearLayout = true
        visibleThreshold = 3
    }

    constructor(linearLayoutManager: LinearLayoutManager, num: Int?) : super() {
        previousTotalItemCount = 0
        firstVisibleItem = 0
        visibleItemCount = 0
        totalItemCount = 0
        lastPositions = null
        loading = true
        currentPage = 1
        visibleThreshold = 3
        ended = false
        layoutManager = linearLayoutManager
        isGridLayout = false
        isLinearLayout = true
        // A null num keeps the default threshold of 3.
        visibleThreshold = num?.toInt() ?: 3
    }

    constructor(gridLayoutManager: GridLayoutManager) : super() {
        previousTotalItemCount = 0
        firstVisibleItem = 0
        visibleItemCount = 0
        totalItemCount = 0
        lastPositions = null
        loading = true
        currentPage = 1
        visibleThreshold = 3
        ended = false
        layoutManager = gridLayoutManager
        isLinearLayout = false
        isGridLayout = true
        // Grid lists use a threshold of 5 instead of 3.
        visibleThreshold = 5
    }

    fun reset() {
        previousTotalItemCount = 0
        currentPage = 1
        loading = true
        ended = false
    }

    final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // While ended is true, scrolling does nothing at all.
        if (ended) {
            return
        }
        try {
            visibleItemCount = recyclerView.childCount
            // The PostListAdapter item count takes precedence; otherwise the layout manager's
            // count is used, or 0 when there is no manager.
            totalItemCount = if (recyclerView.adapter is PostListAdapter) {
                (recyclerView.adapter as PostListAdapter).items.size
            } else {
                layoutManager?.itemCount ?: 0
            }
            if (isLinearLayout) {
                val linearLayoutManager = this.layoutManager
                if (linearLayoutManager is LinearLayoutManager) {
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
                    (this.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                }
            }
            if (isGridLayout) {
                val gridLayoutManager = this.layoutManager
                if (gridLayoutManager is GridLayoutManager) {
                    firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition()
                    (this.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                }
            }
            // For example, previous 20 and a new total of 40 clears loading and records 40; a
            // total still at 20 keeps loading set.
            if (loading) {
                val total = totalItemCount
                if (total > previousTotalItemCount) {
                    loading = false
                    previousTotalItemCount = total
                }
            }
            // For example, total 20, visible 6, first 11 and threshold 3 gives 14 <= 14, so page 2
            // is requested.
            if (!loading && totalItemCount - this.visibleItemCount <= firstVisibleItem + visibleThreshold) {
                val nextPage = currentPage + 1
                currentPage = nextPage
                loadNextPage(nextPage)
                loading = true
            }
        } catch (e: Exception) {
            // Clearing loading after a failure lets the next scroll check again.
            recordException(e, false)
            loading = false
        }
    }

    abstract fun loadNextPage(page: Int)

    companion object Defaults
}
