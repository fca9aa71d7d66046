/*
 * Holds Play's update manager and the update info it reports, and logs the sheet's prompt events.
 */
package moj.feature.appupdate

import analytics2.EventStorage
import androidx.lifecycle.ViewModel
import app.model.Referrer
import appupdate.AppUpdatePrompt
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import javax.inject.Inject

/** The in-app update sheet's model: the store's update manager and the update it offered. */
class InAppUpdateViewModel @Inject constructor(
    val appUpdateManager: AppUpdateManager,
    private val eventStorage: EventStorage,
) : ViewModel() {
    /**
     * Null until Play's lookup, started in init, succeeds; if the lookup fails it stays null.
     */
    var updateInfo: AppUpdateInfo? = null

    init {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { updateInfo = it }
    }

    fun trackEvent(action: String, referrer: Referrer) {
        // Each call wraps the action, such as "shown" or "cancel", together with the referrer into
        // one AppUpdatePrompt event.
        eventStorage.trackEvent(AppUpdatePrompt(action, referrer))
    }

    companion object {
        const val REQUEST_CODE = 4512
    }
}
