/*
 * Carries one page of a feed. A second constructor and two getters map the names success and
 * lastToken onto isNetworkCall and offset.
 */
package app.feed2

/**
 * A page of a feed: its posts, whether they came from the network, and the cursor of the next
 * page ([offset]; a profile page's cursor is its last post's id, [lastToken]).
 */
class PostFeedContainer(
    val isNetworkCall: Boolean = false,
    val posts: List<FeedPostItem> = emptyList(),
    val offset: String? = null,
    val isLastPage: Boolean = false,
    val firstPostOffset: String? = null,
) {
    /**
     * Pages built this way keep isLastPage false and firstPostOffset null.
     */
    constructor(success: Boolean, lastToken: String?, posts: List<FeedPostItem>) : this(success, posts, lastToken)

    val success: Boolean get() = isNetworkCall
    val lastToken: String? get() = offset
}
