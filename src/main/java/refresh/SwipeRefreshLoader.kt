/*
 * Keeps a page's refresh action and spinner, both unset until assigned.
 */
package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** The pull-to-refresh of a page: what refreshing runs, and the spinner it stops. */
class SwipeRefreshLoader {
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var onRefresh: (() -> Unit)? = null

    /**
     * Only hides the spinner; it never calls onRefresh.
     */
    fun stopRefreshLoader() {
        swipeRefreshLayout?.isRefreshing = false
    }
}
