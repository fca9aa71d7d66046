package app.schedulepost

/** Why scheduling a post failed; each has its own toast. */
enum class PostScheduleError { RE_SCHEDULE_FAILED, NO_INTERNET_CONNECTION }

/** The backend's answer to a schedule call; on a refusal [message] says why. */
data class ScheduleResponse(val message: String? = null)

/** The live-stream schedule a post announces; [scheduleId] is null until one is made. */
data class LiveScheduleWidgetParams(val scheduleId: String?, val title: String? = null)
