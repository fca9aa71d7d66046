package topic.feed

/** A topic the feed can be narrowed to. */
data class FeedTopicMeta(val topicId: String, val name: String)
