package live.state

import app.livestream.settings.BottomSheetSetting
import app.livestream.settings.LiveStreamSetting
import app.util2.ErrorMessage

/** The interactive live stream screen: the stream, its error, the lens applied and the settings sheet's rows. */
data class LiveStreamState(
    val liveState: LiveState,
    val errorState: ErrorMessage? = null,
    val lensState: LensState = LensState(),
    val bottomSheetSettings: MutableList<BottomSheetSetting> = mutableListOf(),
    val bottomSheetSettingToPosMap: Map<LiveStreamSetting, Int> = emptyMap(),
)
