package firebase

import android.os.Bundle
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in: Firebase analytics and crash reporting, which can't be had here. It keeps the events
 * and errors it is given, and names this app install by a random id of its own.
 */
open class FirebaseLogger {
    val loggedEvents = CopyOnWriteArrayList<Pair<String, Bundle?>>()
    val recordedErrors = CopyOnWriteArrayList<Throwable>()
    private val appInstanceId = UUID.randomUUID().toString()

    open fun logEvent(params: Bundle?, name: String) {
        loggedEvents += name to params
    }

    fun recordException(error: Throwable, fatal: Boolean) {
        recordedErrors += error
    }

    /**
     * FirebaseAnalytics hands this id back later through a Task; here it is ready at once.
     */
    fun getAppInstanceId(): String? = appInstanceId

    /** The advertising id: the ads service is not here, so there is none. */
    fun getAdvertisingId(): String? = null
}
