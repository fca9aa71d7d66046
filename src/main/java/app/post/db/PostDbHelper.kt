/*
 * Keeps feeds on disk. replaceFeedPosts writes a page's posts, its authors and one post_mapper row
 * per post inside a single transaction. loadFeed reads a feed back by turning its mapper rows into
 * post ids and those ids into posts. Every helper that is constructed registers itself in the
 * companion's instance, so the most recently built one is the one that loaders without a helper
 * see.
 */
package app.post.db

import app.feed2.FeedPostItem
import dispatchers.DispatcherProvider
import sharechat.library.cvo.FeedType
import sharechat.library.cvo.PostEntity
import sharechat.library.cvo.PostMapperEntity
import sharechat.library.storage.AppDatabase

/**
 * The local copy of the feeds: posts and authors in their tables, and each feed's pages as
 * post_mapper rows (the page's skip in offset, the audio's post in audioId).
 */
class PostDbHelper(val appDatabase: AppDatabase, val schedulerProvider: DispatcherProvider) {

    init {
        instance = this
    }

    fun insertPosts(posts: List<PostEntity>) = appDatabase.postDao().insertPosts(posts)

    /** Stores a page of a feed; the first page replaces what the feed held before. */
    fun replaceFeedPosts(
        posts: List<FeedPostItem>,
        feedType: FeedType,
        skip: String?,
        isInitialReq: Boolean,
        comboTemplateId: String? = null,
        userId: String? = null,
    ) {
        val dao = appDatabase.postDao()
        appDatabase.runInTransaction {
            // Clearing the feed and inserting the new page share one transaction, so they commit
            // together or not at all.
            if (isInitialReq) dao.deleteFeed(feedType)
            dao.insertPosts(posts.mapNotNull { it.post })
            dao.insertUsers(posts.mapNotNull { it.user })
            // Items without a post get no mapper row, although their user is still stored above;
            // savedTimeInSec holds epoch seconds.
            dao.insertMappers(posts.mapNotNull { it.post }.map { post ->
                PostMapperEntity().apply {
                    postId = post.postId
                    this.feedType = feedType
                    offset = skip
                    audioId = comboTemplateId
                    groupId = userId
                    savedTimeInSec = System.currentTimeMillis() / 1000
                }
            })
        }
    }

    /** The stored posts of a feed whose rows match [filter], in the order they were stored. */
    fun loadFeed(feedType: FeedType, filter: (PostMapperEntity) -> Boolean = { true }): List<FeedPostItem> {
        val dao = appDatabase.postDao()
        val ids = dao.loadFeed(feedType).filter(filter).map { it.postId }
        // Posts come back in one lookup and are then put in the mapper ids' order; an id with no
        // stored post is dropped. For example, ids [a, b, c] with only c and a stored give [a, c],
        // each item with a null user.
        val posts = dao.loadPosts(ids).associateBy { it.postId }
        return ids.mapNotNull { posts[it] }.map { FeedPostItem(it, null) }
    }

    companion object {
        /** The helper the app made last, for loaders that run without one handed in. */
        @Volatile
        var instance: PostDbHelper? = null
    }
}
