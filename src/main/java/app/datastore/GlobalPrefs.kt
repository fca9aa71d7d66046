package app.datastore

import javax.inject.Inject
import javax.inject.Singleton

/** App-wide preferences: the brand campaign flag and how often its prompt was shown. */
@Singleton
class GlobalPrefs @Inject constructor() {
    @Volatile
    var brandCampaignFlag = false

    @Volatile
    var brandCampaignCount = 0

    suspend fun getBrandCampaignFlag(): Boolean = brandCampaignFlag

    suspend fun getBrandCampaignCount(): Int = brandCampaignCount

    /** Whether the composer's coach mark was shown. */
    @Volatile
    var coachMarkStatus = false

    suspend fun saveCoachMarkStatus(shown: Boolean) {
        coachMarkStatus = shown
    }

    suspend fun getCoachMarkStatus(): Boolean = coachMarkStatus
}
