/*
 * Two function objects forward a tag row to the search view, one as a selection and one as a long
 * click.
 */
package search.epoxy

import moj.feature.search.SearchMvpView
import search.SearchItem

/** A tag row's tap: the view opens the tag. */
class TagClickListener(private val view: SearchMvpView) : (SearchItem.TagItem) -> Unit {
    override fun invoke(item: SearchItem.TagItem) = view.onItemSelected(item)
}

/** A recent tag row's delete icon: the view drops the tag. */
class StreamEndAction(private val view: SearchMvpView) : (SearchItem.TagItem) -> Unit {
    /**
     * The delete tap reaches the view as onItemLongClicked.
     */
    override fun invoke(item: SearchItem.TagItem) = view.onItemLongClicked(item)
}
