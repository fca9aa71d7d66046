package app.analytics2

import analytics2.EventStorage
import android.os.Bundle
import app.util2.ApplicationUtils
import app.util2.DeviceUtil
import firebase.FirebaseLogger
import moj.core.auth.AuthManager
import javax.inject.Inject
import javax.inject.Singleton

/** What the app's screens track: the events go to the event storage, plain counts to Firebase. */
@Singleton
class AnalyticsEventsUtil @Inject constructor(
    val authManager: AuthManager,
    val eventStorage: EventStorage,
    val applicationUtils: ApplicationUtils,
    val deviceUtil: DeviceUtil,
    private val firebaseLogger: FirebaseLogger,
) {
    /** The build flavour, reported with session events. */
    val flavorId: Int = FLAVOR_ID

    fun sendMapEvent(name: String, params: Map<String, Any>) {
        val bundle = Bundle()
        params.forEach { (key, value) -> bundle.putString(key, value.toString()) }
        firebaseLogger.logEvent(bundle, name)
    }

    companion object {
        const val FLAVOR_ID = 1
    }
}
