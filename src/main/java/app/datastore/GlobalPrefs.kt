/*
 * Holds preferences in memory only, as volatile fields behind suspend getters and setters that
 * read or write them directly, so every value starts over at its default when the process
 * restarts.
 */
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

    /** Whether the camera's flash, intensity and menu tooltips were shown. */
    @Volatile
    var cameraKitTooltips = mapOf<String, Boolean>()

    suspend fun setCameraKitFlashTooltipStatus(shown: Boolean) {
        // Each setter replaces the whole map with a new one that holds its key ("flash",
        // "intensity" or "menu"), so a reader always sees a complete map.
        cameraKitTooltips = cameraKitTooltips + ("flash" to shown)
    }

    suspend fun setCameraKitIntensityTooltipStatus(shown: Boolean) {
        cameraKitTooltips = cameraKitTooltips + ("intensity" to shown)
    }

    suspend fun setCameraKitMenuTooltipStatus(shown: Boolean) {
        cameraKitTooltips = cameraKitTooltips + ("menu" to shown)
    }
}
