package topic.feed

/** A topic a post can be filed under. */
data class Topic(val topicId: String, val topicName: String)
