package app.livestream.settings

import app.util2.ErrorMessage

/** The live stream settings sheet's rows. */
enum class LiveStreamSetting { RECEIVE_GIFTS_PARENT, COMMENTS, GIFT_BOX }

/** A row of the settings sheet: its name as shown and whether it is on. */
data class BottomSheetSetting(val setting: LiveStreamSetting, val nameString: ErrorMessage, val enabled: Boolean)
