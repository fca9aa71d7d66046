package `in`.calvirio.sharechat.videoplayer

import app.feed2.FeedPostItem
import topic.feed.FeedTopicMeta

/** What the video player's presenter asks of its screen. */
interface VideoPlayerView {
    fun showPosts(posts: List<FeedPostItem>)
    fun showEmptyFeed()
    fun showTopics(topics: List<FeedTopicMeta>)
    fun openAuthorProfile(sourceComponent: String)
}
