/*
 * Keeps a grid's offset paging state across three calls. reset sets the start, fetch picks the
 * offset to load, and show puts the loaded page on the view. Call reset first, then fetch with a
 * loader that later calls show with the same offset. show moves nextOffset on and sets endReached,
 * and endReached decides whether the next fetch loads anything.
 */
package app.feed.base

import app.feed2.FeedPostItem
import network.NetworkException

/**
 * A grid's paging by offset, the same in every grid of posts that pages by itself: where the grid starts, the offset
 * of the next page and whether the last page came back short. Each grid asks its own source for the page.
 */
class PostPaging {
    private var start: String? = null
    private var nextOffset: String? = null

    /** Whether the last page was short of [PAGE_SIZE]: the grid has no more. */
    var endReached = false

    /** Starts over at [offset] (null: the first page). */
    fun reset(offset: String? = null) {
        start = offset
        nextOffset = offset
        endReached = false
    }

    /** Hands [load] the offset of the first page, or of the next one unless the end was reached. */
    fun fetch(fromStart: Boolean, load: (String?) -> Unit) {
        // A fromStart fetch ignores endReached, so a refresh still loads after a short last page.
        if (!fromStart && endReached) return
        load(if (fromStart) start else nextOffset)
    }

    /**
     * Shows on [view] the page after [offset] that [page] gives for its start and size; a null page is shown as
     * an error of [feed].
     */
    fun show(view: PostGridView?, feed: String, offset: String?, page: (start: Int, size: Int) -> List<FeedPostItem>?) {
        // A null or non-numeric offset counts as 0. With PAGE_SIZE 12, a full page at "24" makes
        // the next offset "36" and leaves endReached false. A page of 5 posts makes it "29" and
        // stops later fetches.
        val from = offset?.toIntOrNull() ?: 0
        val posts = page(from, PAGE_SIZE)
        if (posts == null) {
            view?.showError(NetworkException("$feed: no page at $from"))
            return
        }
        endReached = posts.size < PAGE_SIZE
        nextOffset = (from + posts.size).toString()
        // A page counts as the first set only when it was loaded at the reset offset, which is
        // what a fromStart fetch hands its loader.
        view?.showPosts(posts, offset == start)
        view?.hideProgress()
    }

    companion object {
        const val PAGE_SIZE = 12
    }
}
