package scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when the list is scrolled to within [threshold] items of its end; once per
 * page, until the list has grown.
 */
abstract class EndlessScrollListener(private val layoutManager: LinearLayoutManager, private val threshold: Int = 5) :
    RecyclerView.OnScrollListener() {
    private var page = 0
    private var lastCount = 0
    private var loading = false

    abstract fun onLoadMore(page: Int)

    fun reset() {
        page = 0
        lastCount = 0
        loading = false
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val count = layoutManager.itemCount
        if (loading && count > lastCount) loading = false
        lastCount = count
        if (!loading && dy > 0 && layoutManager.findLastVisibleItemPosition() + threshold >= count) {
            loading = true
            onLoadMore(++page)
        }
    }
}
