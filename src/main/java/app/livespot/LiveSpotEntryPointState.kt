package app.livespot

import app.livestream8.PreGoLiveDataEntity

/** Whether the live spot entry point shows, and its text. */
data class LiveSpotEntryPointState(val isEnabled: Boolean, val liveSpot: PreGoLiveDataEntity.LiveSpotEntity?)
