package entity

import app.livestream8.PreGoLiveDataEntity

/** The backend's pre-go-live config: the live id it was made for and its data. */
data class PreGoLiveConfigEntity2(val liveId: Long? = null, val data: PreGoLiveDataEntity? = null)
