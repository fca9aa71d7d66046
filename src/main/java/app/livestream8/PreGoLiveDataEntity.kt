/*
 * Groups the pre-live screen's settings into nested classes whose fields are all nullable and
 * default to null, except isEligible, which defaults to false. Any section or value can therefore
 * be absent and the object still builds, so callers must null-check each level before reading it.
 */
package app.livestream8

import app.gift.model.CreatorTutorialsConfigEntity

/** What a creator's screen before going live is configured with. */
data class PreGoLiveDataEntity(
    val creatorAppUpdateNudgeEntity: CreatorAppUpdateNudgeEntity? = null,
    val liveSpotEntity: LiveSpotEntity? = null,
    val scheduleInfo: ScheduleInfo? = null,
    val creatorTutorialsConfigEntity: CreatorTutorialsConfigEntity? = null,
    val liveAssetsEntity: LiveAssetsEntity? = null,
    val livestreamConfigs: LivestreamConfigs? = null,
    val splashConfig: SplashConfig? = null,
) {
    /** Asks the creator to update the app before going live. */
    data class CreatorAppUpdateNudgeEntity(val title: String? = null, val minVersion: Int? = null)

    /** The live spot (paid promotion) entry point's text. */
    data class LiveSpotEntity(val title: String? = null)

    /**
     * Upcoming and missed schedules share the Schedule type, and missedSchedules can be null as
     * well as empty.
     */
    data class ScheduleInfo(
        val configs: ScheduleConfigs? = null,
        val upcomingSchedule: Schedule? = null,
        val missedSchedules: List<Schedule>? = null,
    )

    /**
     * Each setting is nullable, so null means the setting was not given, rather than false or
     * zero.
     */
    data class ScheduleConfigs(
        val showScheduleBeforeTimestamp: Long? = null,
        val showScheduleAfterTimestamp: Long? = null,
        val showSchedulesCallOut: Boolean? = null,
    )

    data class Schedule(
        val scheduleId: String? = null,
        val title: String? = null,
        val scheduleTs: Long? = null,
        val livestreamInfo: LivestreamInfo? = null,
    )

    data class LivestreamInfo(val livestreamId: String? = null)

    /**
     * Both fields are nullable, so an absent flag reads as null, not false.
     */
    data class LivestreamConfigs(val isEnabled: Boolean? = null, val streamUrl: String? = null)

    /** The splash shown before going live, and whether this creator may see it. */
    data class SplashConfig(val title: String? = null, val isEligible: Boolean = false)
}
