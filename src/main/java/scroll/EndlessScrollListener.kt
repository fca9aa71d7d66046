/*
 * Turns the base listener's loadNextPage into an abstract onLoadMore that every subclass must
 * supply.
 */
package scroll

import androidx.recyclerview.widget.GridLayoutManager
import app.deeplink.PostScrollListener

/**
 * The post grids' endless scrolling: the app's [PostScrollListener] over a grid, which hands each
 * next page on to [onLoadMore].
 */
abstract class EndlessScrollListener(layoutManager: GridLayoutManager) : PostScrollListener(layoutManager) {

    abstract fun onLoadMore(page: Int)

    /**
     * Final, so subclasses cannot bypass onLoadMore; the page number passes through unchanged.
     */
    final override fun loadNextPage(page: Int) = onLoadMore(page)
}
