/*
 * Holds a screen's pull-to-refresh spinner and a toggle callback, both optional.
 */
package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** A screen's pull-to-refresh: its spinner, and who is told when pulling is turned on or off. */
class PresenterFactoryHelper {
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var onSwipeEnabledChanged: ((Boolean) -> Unit)? = null

    /**
     * Does nothing while no layout is set.
     */
    fun stopRefreshing() {
        swipeRefreshLayout?.isRefreshing = false
    }
}
