/*
 * Defines the backend store of saved-post lists, addressed by list id: membership changes, reading
 * a list's posts and details, and updating or deleting a list. Every call returns a plain value
 * rather than suspending. Callers such as the order repository therefore move these calls onto the
 * IO dispatcher themselves.
 */
package favourites

import app.feed2.FeedPostItem

/** The backend's lists of saved posts (favourites, playlists), each by its id. */
interface FavouritesService {
    /** Adds [postId] to the list [listId]; false for a post the backend doesn't know. */
    fun add(listId: String, postId: String): Boolean

    fun remove(listId: String, postId: String)

    fun contains(listId: String, postId: String): Boolean

    /** The posts of [listId], the last saved first. */
    fun posts(listId: String): List<FeedPostItem>

    /** The details of [listId]; null for a list the backend doesn't hold. */
    fun list(listId: String): FavouriteList?

    /** Saves [list]'s details; false for a list the backend doesn't hold. */
    fun update(list: FavouriteList): Boolean

    /** Deletes the list [listId] with its posts. */
    fun delete(listId: String)
}

/** A saved list's own details, as its owner edits them. */
data class FavouriteList(val id: String, val name: String, val description: String, val isPrivate: Boolean, val thumbnailUrl: String?)
