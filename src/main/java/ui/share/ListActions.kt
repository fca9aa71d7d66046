/*
 * saveToList needs a post id and a referrer; changeFavourite takes a nullable post id.
 */
package ui.share

import sharechat.library.cvo.ListType

/** A screen that keeps posts in the user's lists (favourites, playlists). */
interface ListActions {
    fun saveToList(postId: String, listType: ListType, referrer: String)
    fun changeFavourite(postId: String?, listType: ListType)
}
