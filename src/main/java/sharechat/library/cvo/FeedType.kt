/*
 * Maps feeds to fixed integers both ways: value for storing, getFeedTypeFromValue for reading
 * back. Stored numbers therefore must keep their meaning.
 */
package sharechat.library.cvo

/** A feed whose posts are kept locally; value is its stored and passed-on number. */
enum class FeedType(val value: Int) {
    UNKNOWN(0),
    VIDEO_FEED(1),
    VIDEO_FOLLOWING_FEED(2),
    PROFILE(3),
    LIKED_POSTS(4),
    FAVOURITES(5),
    LENS_FEED(6),
    MOJ_MUSIC_FEED_FRESH(7),
    VIDEO_WITH_SAME_AUDIO_FRESH(8),
    VIDEO_WITH_SAME_AUDIO_TRENDING(9);

    /**
     * Lookup is a linear scan. getTagFeedName gives Trending for every type except the two fresh
     * ones, UNKNOWN included.
     */
    companion object {
        /** A null or unknown value gives UNKNOWN. */
        fun getFeedTypeFromValue(value: Int?): FeedType = entries.firstOrNull { it.value == value } ?: UNKNOWN

        /** The tab of a tag or music feed that [feedType] shows: its fresh posts or its trending ones. */
        fun getTagFeedName(feedType: FeedType): String =
            if (feedType == MOJ_MUSIC_FEED_FRESH || feedType == VIDEO_WITH_SAME_AUDIO_FRESH) "Fresh" else "Trending"
    }
}
