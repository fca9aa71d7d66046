/*
 * Turns the first entry of the user's live-stream schedule into a banner when an eligibility check
 * on the presenter's live-stream interactor passes. The schedule time is formatted relative to now
 * with the given date and time labels. A failure there is logged and gives null, as do a null
 * user, a missing schedule or an empty schedule list.
 */
package app.profile.coroutines

import app.profile.banner.ProfileBanner
import app.util2.AppLogger
import `in`.calvirio.sharechat.home.profilemoj.ProfilePresenterMoj
import sharechat.library.cvo.UserEntity

/** Builds the live-stream schedule banner, or null if conditions aren't met. */
class LiveScheduleBannerLoader(
    private val presenter: ProfilePresenterMoj,
    private val dateLabel: String,
    private val timeLabel: String,
    private val user: UserEntity?,
    private val showBanner: Boolean,
) {
    suspend fun load(): ProfileBanner.LiveStreamScheduleBanner? {
        // showBanner selects the check: moderator status when true, reward availability when
        // false.
        val eligible = if (showBanner) presenter.liveStreamInteractor.isModerator()
                       else presenter.liveStreamInteractor.isRewardAvailable()
        val scheduleInfo = user?.liveStreamSchedule
        return if (eligible && scheduleInfo != null && scheduleInfo.livestreamSchedules.isNotEmpty()) {
            val first = scheduleInfo.livestreamSchedules[0]
            try {
                val stamp = presenter.dateTimeHelper.formatTimestamp(
                    System.currentTimeMillis(),
                    first.livestreamScheduleInfo.scheduleTs, dateLabel, timeLabel,
                )
                ProfileBanner.LiveStreamScheduleBanner(
                    first.livestreamScheduleInfo.scheduleTs,
                    first.livestreamScheduleInfo.scheduleId,
                    stamp, first.livestreamInfo.title, presenter.isSelfProfile,
                )
            } catch (e: Exception) { AppLogger.logError(e.message.toString()); null }
        } else null
    }
}
