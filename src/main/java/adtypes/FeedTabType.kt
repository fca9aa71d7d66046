package adtypes

/** Where an interstitial ad or a favourite is asked from. */
enum class FeedTabType { TAG_FEED_EXIT }
