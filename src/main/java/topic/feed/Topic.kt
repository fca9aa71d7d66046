package topic.feed

/** A topic a post can be filed under. */
data class Topic(val topicId: String, val topicName: String) {
    /** Whether the topic is chosen in a picker; not part of its identity. */
    @JvmField
    var selected: Boolean = false
}
