package network

import app.feed2.FeedPostItem

/** The backend's video feeds: a page of posts of a feed, from an offset. */
interface VideoFeedService {
    fun fetchVideoFeed(feedType: String, offset: Int, limit: Int): List<FeedPostItem>
    fun fetchAudioFeed(audioId: String, offset: Int, limit: Int): List<FeedPostItem>
}
