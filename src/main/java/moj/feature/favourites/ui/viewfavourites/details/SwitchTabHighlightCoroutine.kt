/*
 * Marks one tab of the favourites screen as selected by setting isSelected on every entry of
 * fragment.tabViews: true for the entry whose key equals tab, false for all others.
 */
package moj.feature.favourites.ui.viewfavourites.details

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Highlights [tab] of the favourites screen, and no other. */
class SwitchTabHighlightCoroutine(
    private val tab: FavouritesFragment.Tab,
    private val fragment: FavouritesFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.tabViews.forEach { (each, view) -> view.isSelected = each == tab }
    }
}
