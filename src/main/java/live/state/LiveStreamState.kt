package live.state

import app.livestream.settings.BottomSheetSetting
import app.livestream.settings.LiveStreamSetting
import app.util2.ErrorMessage

/**
 * The interactive live stream screen: the stream, its error, the lens applied, the settings sheet's rows and the
 * creator's scheduled streams.
 */
data class LiveStreamState(
    val liveState: LiveState,
    val errorState: ErrorMessage? = null,
    val lensState: LensState = LensState(),
    val bottomSheetSettings: MutableList<BottomSheetSetting> = mutableListOf(),
    val bottomSheetSettingToPosMap: Map<LiveStreamSetting, Int> = emptyMap(),
    val preGoLiveScheduledConfigs: PreGoLiveScheduledConfigs = PreGoLiveScheduledConfigs(),
)

/** A creator's scheduled streams as the screen before going live shows them: the next one and a missed one. */
data class PreGoLiveScheduledConfigs(
    val showScheduleCallout: Boolean = false,
    val upcomingTimeStamp: Long = 0L,
    val goLiveId: Long = 0L,
    val showSchedulesFrom: Long = 0L,
    val showSchedulesTill: Long = 0L,
    val timeStampNow: Long = 0L,
    val showSchedules: Boolean = false,
    val missedScheduleDate: String = "",
    val upcomingScheduledTimestamp: String = "",
    val showSchedulesCallOut: Boolean = false,
)
