package backend

// Stand-in for the backend's saved-post lists, which can't be had: keeps each list's post ids in
// memory and answers with the posts of the in-memory video feed backend.

import app.feed2.FeedPostItem
import favourites.FavouritesService
import network.InMemoryVideoFeedService

class InMemoryFavouritesService(private val feeds: InMemoryVideoFeedService) : FavouritesService {
    private val lists = mutableMapOf<String, MutableList<String>>()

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
}
