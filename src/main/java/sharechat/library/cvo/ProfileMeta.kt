/*
 * Value types a user profile holds. Being data classes, they compare by value, and nullable
 * defaults let a partial answer still build. The enums start at UNKNOWN or NONE as their
 * not-yet-known value.
 */
package sharechat.library.cvo

/** Who may see the posts a user liked; UNKNOWN until the backend says. */
enum class LikedFeedPrivacy { UNKNOWN, PUBLIC, PRIVATE }

/** Who blocked whom between this user and another. */
enum class BlockStatus { NONE, BLOCKED_BY_ME, BLOCKED_BY_THEM, BLOCKED_EACH_OTHER }

/** A creator's badges as their profile shows them, at most [badgeLimit] of them. */
data class CreatorBadgeDetail(val badgeLimit: Int? = null, val badgesV2: List<Badge>? = null)

/** A live stream a user is in; a screen-cast one needs screen-cast support to be joined. */
data class LiveStreamLink(val link: String?, val type: String? = null) {
    companion object {
        /**
         * Matches the type string exactly, so null or any other spelling, such as Screencast,
         * gives false.
         */
        fun isScreenCastLink(link: LiveStreamLink): Boolean = link.type == "screencast"
    }
}

/** The live streams a user is in now. */
data class LiveStreamLinkEntity(val livestreamLinksV2: List<LiveStreamLink>? = null)

/** A user's game progress: their level's badge and their picture's frame. */
data class UserGamification(val user: GamificationUser? = null) {
    /**
     * Each level can be null, so reading a level's badge URL takes a null-safe chain: user,
     * curLevel, badge, url.
     */
    data class GamificationUser(val curLevel: Level? = null, val frame: Image? = null)
    data class Level(val levelId: Int? = null, val badge: Image? = null)
    data class Image(val url: String? = null)
}

/** The label of a news publisher's flag. */
data class NewsPublisherFlagData(val label: String? = null)

/** A link in a bio that is shown but not made clickable. */
data class RestrictedBioUrl(val url: String? = null)

/** The live streams a user has scheduled, the next first. */
data class LiveStreamSchedule(val livestreamSchedules: List<LiveStreamScheduleEntry> = emptyList())

/** One scheduled live stream: when it starts and what it is. */
data class LiveStreamScheduleEntry(val livestreamScheduleInfo: ScheduleInfo, val livestreamInfo: StreamInfo) {
    /**
     * Unlike most fields here, the schedule id and time are required.
     */
    data class ScheduleInfo(val scheduleId: String, val scheduleTs: Long)
    data class StreamInfo(val title: String?)
}
