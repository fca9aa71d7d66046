/*
 * Fronts the single injected service for every video feed call. Each method other than fetchFeed
 * casts that service to the narrower interface it needs. runCatching turns any thrown error into
 * null, including a failed cast when the service does not implement that interface. fetch is the
 * one method that never returns null: it hands back an empty FeedPostItem instead, so its callers
 * must check for an empty item rather than for null.
 */
package app.post.repository

import app.feed2.FeedPostItem
import `in`.calvirio.sharechat.videoplayer.VideoFeedType
import network.AudioFeedService
import network.AuthorFeedService
import network.PostLookupService
import network.SearchService
import sharechat.library.cvo.TagEntity
import network.TopicFeedService
import network.VideoFeedService
import javax.inject.Inject

/** The video feeds' posts, from the backend; a failed call gives null. */
class VideoFeedRepository @Inject constructor(private val service: VideoFeedService) {
    /**
     * Passes the feed type's type value with the offset and limit unchanged. Null means the call
     * threw, while an empty list is a page the backend returned with no posts.
     */
    fun fetchFeed(feedType: VideoFeedType, offset: Int, limit: Int): List<FeedPostItem>? =
        runCatching { service.fetchVideoFeed(feedType.type, offset, limit) }.getOrNull()

    /** The post [postId]; an empty item when the backend has none or the call fails. */
    fun fetch(postId: String): FeedPostItem = runCatching { (service as PostLookupService).fetchPost(postId) }.getOrNull() ?: FeedPostItem()

    /** The posts made with the audio [audioId], from the backend; a failed call (or no audio feeds) gives null. */
    fun fetchAudioFeed(audioId: String, offset: Int, limit: Int): List<FeedPostItem>? =
        runCatching { (service as AudioFeedService).fetchAudioFeed(audioId, offset, limit) }.getOrNull()

    /** The feed's topics, from the backend; a failed call (or no topics) gives null. */
    fun feedTopics(feedType: VideoFeedType): List<topic.feed.FeedTopicMeta>? =
        runCatching { (service as TopicFeedService).feedTopics(feedType.type) }.getOrNull()

    /** A page of the topic [topicId]'s posts in the feed, from the backend; a failed call gives null. */
    fun fetchTopicFeed(feedType: VideoFeedType, topicId: String, offset: Int, limit: Int): List<FeedPostItem>? =
        runCatching { (service as TopicFeedService).fetchTopicFeed(feedType.type, topicId, offset, limit) }.getOrNull()

    /** The ids of the most posted audio tracks, from the backend; a failed call gives null. */
    fun popularAudio(limit: Int): List<String>? =
        runCatching { (service as AudioFeedService).popularAudio(limit) }.getOrNull()

    /** The tags that hold [query], from the backend; a failed call gives null. */
    fun searchTags(query: String, limit: Int): List<TagEntity>? =
        runCatching { (service as SearchService).searchTags(query, limit) }.getOrNull()

    /** The posts that hold [query], from the backend; a failed call gives null. */
    fun fetchTagFeed(tagId: String, offset: Int, limit: Int): List<FeedPostItem>? =
        runCatching { (service as SearchService).fetchTagFeed(tagId, offset, limit) }.getOrNull()

    /**
     * Searches posts matching query, capped at limit. Like the other search calls it needs the
     * service to be a SearchService; otherwise the failed cast gives null.
     */
    fun searchPosts(query: String, limit: Int): List<FeedPostItem>? =
        runCatching { (service as SearchService).searchPosts(query, limit) }.getOrNull()

    /** The users that hold [query], from the backend; a failed call gives null. */
    fun searchUsers(query: String, limit: Int): List<sharechat.library.cvo.UserEntity>? =
        runCatching { (service as SearchService).searchUsers(query, limit) }.getOrNull()

    /** The posts of the user [author] (their handle with [byHandle]); a failed call (or no author feeds) gives null. */
    fun fetchAuthorFeed(author: String, offset: Int, limit: Int, byHandle: Boolean): List<FeedPostItem>? =
        runCatching { (service as AuthorFeedService).fetchAuthorFeed(author, byHandle, offset, limit) }.getOrNull()
}
