/*
 * Enumerates ad placements. There are four exit placements, whose full-screen rules live in
 * AdsConfig, and the sticky top banners, whose allowed sizes AdConfigProvider looks up by
 * placement.
 */
package ads.model

/** Where an ad is shown: a full-screen one on leaving one of the exit screens, a banner stuck atop the others. */
enum class AdPlacement {
    OTHERS_PROFILE_EXIT,
    TAG_FEED_EXIT,
    EXPLORE_EXIT,
    NOTIFICATION_EXIT,
    SELF_PROFILE_TOP_STICKY_BANNER,
    OTHERS_PROFILE_TOP_STICKY_BANNER,
    NOTIFICATION_TOP_STICKY_BANNER,
    MUSIC_FEED_TOP_STICKY_BANNER,
    EXPLORE_TOP_STICKY_BANNER,
    CHAT_LIST_TOP_STICKY_BANNER,
    CHAT_MESSAGES_TOP_STICKY_BANNER,
    COMMENTS_TOP_STICKY_BANNER,
}
