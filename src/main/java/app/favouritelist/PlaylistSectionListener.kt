/*
 * Callbacks from the lists section: onSectionClicked may come with no listId, while onListClicked
 * always names one list.
 */
package app.favouritelist

import sharechat.library.cvo.ListType

/** Clicks on the profile's favourites lists section: a section row, or one list. */
interface PlaylistSectionListener {
    fun onSectionClicked(type: PlaylistSection, listId: String?, listType: ListType, isMine: Boolean)
    fun onListClicked(listName: String?, listDescription: String?, listId: String, listType: ListType)
}
