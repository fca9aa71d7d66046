/*
 * Matching uses the carried string, not the constant name: "videoFeed" gives VIDEO_FEED, while
 * "VIDEO_FEED" gives null instead of throwing as valueOf would.
 */
package `in`.calvirio.sharechat.videoplayer

/** The kinds of video feed a player page shows; `type` is the value carried in VIDEO_TYPE. */
enum class VideoFeedType(val type: String) {
    VIDEO_FEED("videoFeed"),
    VIDEO_FOLLOWING_FEED("videoFollowingFeed"),
    VIDEO_WITH_SAME_AUDIO_TRENDING("videoWithSameAudioTrending"),
    VIDEO_WITH_SAME_AUDIO_FRESH("videoWithSameAudioFresh");

    companion object {
        /** The feed type carrying [type], or null for a missing or unknown value. */
        @JvmStatic
        fun fromType(type: String?): VideoFeedType? = values().firstOrNull { it.type == type }
    }
}
