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
}
