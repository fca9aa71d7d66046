/*
 * The screen contract the presenter drives: pages, topics, clearing, the empty state, the author's
 * profile, the end-of-video check and prefetching.
 */
package `in`.calvirio.sharechat.videoplayer

import app.feed2.FeedPostItem

/** What the video player's presenter asks of its screen. */
interface VideoPlayerView {
    fun showPosts(posts: List<FeedPostItem>)
    fun showEmptyFeed()
    fun openAuthorProfile(sourceComponent: String)
    fun clearPosts()
    fun showTopics(topics: List<topic.feed.FeedTopicMeta>)
    fun isVideoEnded(): Boolean
    /** Fetches the videos of [urls] ahead, into the video cache. */
    fun cacheVideos(urls: List<String>)
}
