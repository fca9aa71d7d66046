/*
 * Position is a page index; buttonText may be null alongside the show flag.
 */
package app.ui.callbacks

/** Told when a feed page is selected, and when a page's button should show. */
interface PageSelectListener {
    fun onFeedTabSelected(position: Int)
    fun updateButtonVisibility(buttonText: String?, shouldShowButton: Boolean)
}
