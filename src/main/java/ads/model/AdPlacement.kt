package ads.model

/** Where a full-screen ad is shown: on leaving one of these screens. */
enum class AdPlacement {
    OTHERS_PROFILE_EXIT,
    TAG_FEED_EXIT,
    EXPLORE_EXIT,
    NOTIFICATION_EXIT,
}
