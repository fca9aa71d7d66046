/*
 * Holds the sealed state and one-off event types of the favourite-list edit screen, so a when over
 * either must handle every case.
 */
package editliststate

import favourites.FavouriteList

/** What the edit list screen shows: nothing yet, or the list as it was loaded. */
sealed class EditListState {
    object Initial : EditListState()

    data class Loaded(val list: FavouriteList) : EditListState()
}

/** What the edit list screen is told once an edit is done. */
sealed class EditListEvent {
    object Saved : EditListEvent()

    object Deleted : EditListEvent()
}
