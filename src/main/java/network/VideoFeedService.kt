/*
 * Declares the backend's feed, lookup, audio, search, topic and author services as plain
 * functions. Each one returns its list or item directly instead of suspending, so it runs on the
 * caller's thread. Every paged call takes an offset to start from and a limit on the page's size.
 */
package network

import app.feed2.FeedPostItem

/** The backend's video feeds: a page of posts of a feed, from an offset. */
interface VideoFeedService {
    fun fetchVideoFeed(feedType: String, offset: Int, limit: Int): List<FeedPostItem>
}

/** The backend's single posts: the post [postId] with its author, or null when the backend has none. */
interface PostLookupService {
    /**
     * This is the only nullable return here: a missing post comes back as null, not as an empty
     * list.
     */
    fun fetchPost(postId: String): FeedPostItem?
}

/** The backend's audio feeds: a page of the posts made with an audio track, from an offset. */
interface AudioFeedService {
    /**
     * Audio feeds are keyed by audio id, and popularAudio below returns ids of that same kind.
     */
    fun fetchAudioFeed(audioId: String, offset: Int, limit: Int): List<FeedPostItem>

    /** The ids of the audio tracks most posted with, most first, at most [limit]. */
    fun popularAudio(limit: Int): List<String>
}

/** The backend's search: the tags, posts and users that hold a query, at most [limit]. */
interface SearchService {
    /** Tags whose name holds [query] (all for an empty one), most posted first. */
    fun searchTags(query: String, limit: Int): List<sharechat.library.cvo.TagEntity>

    /** Posts whose caption or author holds [query]. */
    fun searchPosts(query: String, limit: Int): List<FeedPostItem>

    /** Users whose name or handle holds [query]. */
    fun searchUsers(query: String, limit: Int): List<sharechat.library.cvo.UserEntity>

    /** A page of the posts whose caption carries the hashtag [tagId], from an offset. */
    fun fetchTagFeed(tagId: String, offset: Int, limit: Int): List<FeedPostItem>
}

/** The backend's feed topics: a feed's topics, and a page of a topic's posts in that feed, from an offset. */
interface TopicFeedService {
    /**
     * fetchTopicFeed takes both the feed type and the topic id, so a topic is paged within one
     * feed.
     */
    fun feedTopics(feedType: String): List<topic.feed.FeedTopicMeta>
    fun fetchTopicFeed(feedType: String, topicId: String, offset: Int, limit: Int): List<FeedPostItem>
}

/** The backend's author feeds: a page of one user's posts, by their id or handle. */
interface AuthorFeedService {
    /**
     * byHandle decides how author is read: as a handle when true, and as a user id when false.
     */
    fun fetchAuthorFeed(author: String, byHandle: Boolean, offset: Int, limit: Int): List<FeedPostItem>
}
