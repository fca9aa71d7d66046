package live.state

import app.livestream.settings.BottomSheetSetting
import app.livestream.settings.LiveStreamSetting

/** The interactive live stream screen: the stream and the settings sheet's rows. */
data class LiveStreamState(
    val liveState: LiveState,
    val bottomSheetSettings: MutableList<BottomSheetSetting> = mutableListOf(),
    val bottomSheetSettingToPosMap: Map<LiveStreamSetting, Int> = emptyMap(),
)
