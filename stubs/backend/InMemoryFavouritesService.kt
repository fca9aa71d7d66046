package backend

// Stand-in for the backend's saved-post lists, which can't be had: keeps each list's post ids in
// memory, with the details its owner gave it, and answers with the posts of the in-memory video feed backend.

import app.feed2.FeedPostItem
import favourites.FavouriteList
import favourites.FavouritesService
import network.InMemoryVideoFeedService

class InMemoryFavouritesService(private val feeds: InMemoryVideoFeedService) : FavouritesService {
    private val lists = mutableMapOf<String, MutableList<String>>()
    private val details = mutableMapOf<String, FavouriteList>()

    override fun add(listId: String, postId: String): Boolean {
        if (feeds.allPosts().none { it.postId == postId }) return false
        synchronized(lists) { lists.getOrPut(listId) { mutableListOf() }.run { remove(postId); add(0, postId) } }
        return true
    }

    override fun remove(listId: String, postId: String) {
        synchronized(lists) { lists[listId]?.remove(postId) }
    }

    override fun contains(listId: String, postId: String): Boolean = synchronized(lists) { lists[listId]?.contains(postId) == true }

    override fun posts(listId: String): List<FeedPostItem> {
        val ids = synchronized(lists) { lists[listId].orEmpty().toList() }
        val all = feeds.allPosts()
        return ids.mapNotNull { id -> all.firstOrNull { it.postId == id } }
    }

    /** A list is held once a post was saved to it; until its owner names it, its details are empty. */
    override fun list(listId: String): FavouriteList? = synchronized(lists) {
        if (listId !in lists) null else details[listId] ?: FavouriteList(listId, "", "", false, null)
    }

    override fun update(list: FavouriteList): Boolean = synchronized(lists) {
        if (list.id !in lists) return false
        details[list.id] = list
        true
    }

    override fun delete(listId: String) {
        synchronized(lists) { lists.remove(listId); details.remove(listId) }
    }
}
